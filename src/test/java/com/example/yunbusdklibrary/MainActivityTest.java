/*
 * Robolectric tests that drive MainActivity as the Unity game would: they call its public methods
 * and check three outputs. Those outputs are log lines, toasts and started intents. Log tag
 * UnityPlayer carries messages to the game, Ares carries SDK calls, and Unity carries account and
 * custom-parameter text. Each test starts from a freshly set-up activity. AresPlatform, AresAdSdk
 * and SdkTools answer at once, so tests steer them through their hooks (setNextPaySucceeds,
 * getListener, getAdCallbackListener, addRedemptionCode, unreceivedOrders) or by editing the
 * package meta-data through metaData().
 */
package com.example.yunbusdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start, postCreate, resume and visible, so every test begins after
        // start-up has already sent its missed-order check to Unity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Returns the last count messages of a tag; with fewer than count logged, subList throws
     * IndexOutOfBoundsException and the test fails rather than comparing a shorter list.
     */
    private static List<String> lastLogs(String tag, int count) {
        List<String> messages = logs(tag);
        return messages.subList(messages.size() - count, messages.size());
    }

    private static String last(String tag) {
        return lastLogs(tag, 1).get(0);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * This is the meta-data Bundle the shadow package manager holds for the app; tests that change
     * it rely on SdkTools.metaData, which reads through getApplicationInfo, seeing the change at
     * once.
     */
    private Bundle metaData() {
        return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
    }

    // Start

    @Test
    public void startInitsSdksAndFindsNoMissedOrder() {
        // SdkApplication logs this after building the class named by the applicationListener
        // meta-data, so this checks that the manifest names GameProxyApplication.
        assertTrue(logs("Ares").contains("created application listener " + GameProxyApplication.class.getName()));
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
        // Exactly one message reached Unity during start-up: the missed-order check, answered with
        // an empty argument because no paid order is waiting.
        assertEquals(Arrays.asList("Purchaser.CheckPayCallBack()"), logs("UnityPlayer"));
        controller.pause().stop().destroy();
        // Teardown must reach the SDKs in this order: pause, stop, ad exit, then destroy.
        assertEquals(Arrays.asList("AresSDK.onPause", "AresSDK.onStop", "ad sdk exit", "AresSDK.onDestroy"), lastLogs("Ares", 4));
    }

    // Purchases

    @Test
    public void unpaidPayAnswersPurchaseFailed() {
        // Without setNextPaySucceeds, AresPlatform.pay answers code 11 with "not paid: gem_1", and
        // OnPurchaseFailed receives that message unchanged.
        activity.pay(600, "gem_1", "Gems", "60 gems");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("Purchaser.OnPurchaseFailed(not paid: gem_1)", last("UnityPlayer"));
    }

    @Test
    public void paidPayIsReceivedAndGrantsProduct() {
        // The flag covers one pay only, since pay clears it; the order is stored in
        // unreceivedOrders and answered with code 10 and its JSON.
        AresPlatform.getInstance().setNextPaySucceeds();
        activity.pay(600, "gem_1", "Gems", "60 gems");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Purchaser.OnPurchaseSuccess(gem_1)", last("UnityPlayer"));
        // An empty CheckPayCallBack means no order is waiting, so the successful pay must already
        // have marked its order received.
        activity.checkPay();
        assertEquals("Purchaser.CheckPayCallBack()", last("UnityPlayer"));
    }

    @Test
    public void cancelledAndUnknownPayAnswerPurchaseFailed() {
        // AresPlatform.pay only ever answers 10 or 11, so codes 33 and 34 are pushed into the
        // listener directly to act as a cancel and an unrecognised result.
        AresPlatform.getInstance().getListener().onPayResult(33, "cancelled");
        assertEquals("Purchaser.OnPurchaseFailed(cancelled)", last("UnityPlayer"));
        AresPlatform.getInstance().getListener().onPayResult(34, "unknown");
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertEquals("Purchaser.OnPurchaseFailed(unknown)", last("UnityPlayer"));
    }

    @Test
    public void missedOrderIsFoundAtStartUntilReceived() {
        String order = "{\"orderID\":\"o1\",\"productId\":\"gem_1\"}";
        // The missed order is planted before a second activity is built, because the order check
        // runs at start-up; the activity from launch() already checked an empty map.
        AresPlatform.getInstance().unreceivedOrders.put("o1", order);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Purchaser.CheckPayCallBack(" + order + ")", last("UnityPlayer"));
        // Receiving removes the order by id, after which checkPay finds nothing and answers empty.
        SdkTools.gameReceivePayResultEvent("o1", "gem_1");
        activity.checkPay();
        assertEquals("Purchaser.CheckPayCallBack()", last("UnityPlayer"));
    }

    @Test
    public void redemptionCodeAnswersRewardOnlyForHeldCode() {
        // No code is held yet, so even an empty code fails, and the message ends right after the
        // colon.
        activity.useCDKEY("");
        assertEquals("Purchaser.UseRedemptionFailed(redemption code not found: )", last("UnityPlayer"));
        // Only codes added here are valid; the reward string is passed through as the success
        // message.
        SdkTools.addRedemptionCode("GIFT1", "100 gems");
        activity.useCDKEY("GIFT1");
        assertEquals("Purchaser.UseRedemptionSuccess(100 gems)", last("UnityPlayer"));
    }

    // Ads

    @Test
    public void bannerShowsAtTopAndBottomAndItsEventsSendNothing() {
        activity.openBannerADTop();
        activity.openBannerADBottom();
        activity.closeBannerAD();
        // A banner close event is fed in by hand; the count below shows it sends Unity nothing.
        AresAdSdk.getInstance().getAdCallbackListener().onAdCallback(AdType.BANNER, AdCallbackType.CLOSE_AD, "main");
        assertEquals(Arrays.asList("show banner main at top", "show banner main at bottom", "close BANNER"), lastLogs("Ares", 3));
        assertEquals(1, logs("UnityPlayer").size());
    }

    @Test
    public void rewardedVideoPlaysAndRewards() {
        // hasAwardVideoAD returns the AdType's int value; with includeAd set, AresAdSdk.hasAwardAd
        // gives VIDEO, value 1.
        assertEquals(AdType.VIDEO.getValue(), activity.hasAwardVideoAD("rv1"));
        assertTrue(activity.openAwardVideoAD("rv1"));
        // showVideo fires PLAY_FINISH and then CLOSE_AD before returning, so the reward message
        // precedes the close message.
        assertEquals(Arrays.asList("GameADManager.ShowAwardVideoCallBack(rv1)", "GameADManager.AwardVideoClose(rv1)"), lastLogs("UnityPlayer", 2));
        activity.closeAwardVideoAD();
        assertEquals("close VIDEO", last("Ares"));
    }

    @Test
    public void videoIsNotShownInPackageWithoutAds() {
        // Turning includeAd off in the live meta-data makes hasAwardAd answer NONE, value 0, and
        // no message reaches Unity.
        metaData().putBoolean("includeAd", false);
        assertFalse(activity.includeAD());
        assertNotEquals(AdType.VIDEO.getValue(), activity.hasAwardVideoAD("rv1"));
        assertFalse(activity.openAwardVideoAD("rv1"));
        assertEquals(1, logs("UnityPlayer").size());
    }

    @Test
    public void interstitialClosesAndItsClickRewards() {
        // showInterstitial fires only CLOSE_AD, which reaches Unity under the same AwardVideoClose
        // name the video uses.
        activity.openInterstitialAD("in1");
        assertEquals("GameADManager.AwardVideoClose(in1)", last("UnityPlayer"));
        // Clicks never come from showInterstitial, so one is fed in by hand; it earns the same
        // message as a finished video.
        AresAdSdk.getInstance().getAdCallbackListener().onAdCallback(AdType.INTERSTITIAL, AdCallbackType.CLICK_AD, "in1");
        assertEquals("GameADManager.ShowAwardVideoCallBack(in1)", last("UnityPlayer"));
        activity.closeInterstitialAD();
        assertEquals("close INTERSTITIAL", last("Ares"));
    }

    @Test
    public void adFlagsComeFromManifest() {
        // AresAdSdk reads these from the includeAd and showAdTip meta-data, so the manifest must
        // set both true; the two tip spellings must agree.
        assertTrue(activity.includeAD());
        assertTrue(activity.showADTip());
        assertTrue(activity.showAdTip());
    }

    // Account and tools

    @Test
    public void guestLoginKeepsItsUserAndLogoutAndSwitchAreLogged() {
        activity.login(null);
        String loggedIn = last("Unity");
        assertTrue(loggedIn, loggedIn.matches("登录账号成功，请登录游戏服务:UserID=.+,UserName=Guest"));
        // AresPlatform keeps the first random user id, so logging in again logs the very same
        // line.
        activity.login(null);
        assertEquals(loggedIn, last("Unity"));
        activity.logout(null);
        assertEquals("未登录", last("Unity"));
        // An account switch only comes from the SDK itself, so the test calls the listener with a
        // new token.
        AresPlatform.getInstance().getListener().onSwitchAccount(new AresToken("u2", "Other"));
        assertEquals("切换账号成功，请登录游戏服务:UserID=u2,UserName=Other", last("Unity"));
    }

    @Test
    public void submitUserExtraSubmitsRoleData() {
        activity.submitUserExtra(null);
        // roleCreateTime must have ten digits, the length of a current seconds count; a
        // millisecond count from System.currentTimeMillis() has thirteen.
        assertTrue(last("Ares"), last("Ares").matches("submitExtraData dataType=2 moneyNum=100 roleCreateTime=\\d{10} roleID=role_100"
                + " roleName=test_112 roleLevel=10 serverID=10 serverName=server_10 vip=vip1"));
    }

    @Test
    public void gotoMarketOpensMarketPageAndAnswersGame() {
        // SdkTools.gotoMarket builds the link from the activity's package name and calls back with
        // "market", which must reach Unity as GotoMarketCallBack(1).
        activity.gotoMarket();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.dordevo.circlebreak", intent.getDataString());
        assertEquals("SdkTools.GotoMarketCallBack(1)", last("UnityPlayer"));
    }

    @Test
    public void copyContentPutsTextOnClipboard() {
        assertTrue(activity.copyContent("hello there"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello there", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void switchesReadManifestAndAbsentKeyIsFalse() {
        assertTrue(activity.showBuy());
        assertTrue(activity.showMarket());
        assertTrue(activity.showLogin());
        // swichState uses Bundle.getBoolean, which gives false for a missing key.
        assertFalse(activity.showState("absent"));
    }

    @Test
    public void customParamIsLoggedOrNotConfigured() {
        // getCustomParam returns null while customParam is absent, and that must be logged as the
        // not-configured text.
        activity.showCustom();
        assertEquals("Not configured", last("Unity"));
        metaData().putString("customParam", "level=3");
        activity.showCustom();
        assertEquals("level=3", last("Unity"));
    }

    @Test
    public void qqOpensChatAndGroup() {
        activity.skipQQChat();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // joinQQGroup puts the group number at the end of the link as its uin parameter.
        activity.joinQQGroup("12345");
        Intent group = nextStarted();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        assertTrue(group.getDataString(), group.getDataString().endsWith("uin=12345"));
    }

    @Test
    public void levelAndPayAnalyticsAreReported() {
        activity.startLevel("1");
        activity.failLevel("1");
        activity.finishLevel("2");
        activity.pay3(6.0, "gem_1", 1, 6.0);
        assertEquals(Arrays.asList("startLevel 1", "failLevel 1", "finishLevel 2", "pay money=6.0 productId=gem_1 num=1 price=6.0"), lastLogs("Ares", 4));
    }

    @Test
    public void exitFinishesActivity() {
        activity.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void standardTimeIsDeviceClock() {
        long before = System.currentTimeMillis();
        // The result is bounded by clock reads on both sides, so the check does not depend on how
        // long the call takes.
        long time = activity.getStandardTime();
        assertTrue(before <= time && time <= System.currentTimeMillis());
    }

    @Test
    public void callPhoneOpensDialer() {
        activity.callPhone("10086");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
    }

    @Test
    public void shareOffersPrefixedText() {
        activity.share("hi all");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // share starts a chooser whose EXTRA_INTENT holds the plain-text SEND intent; the text is
        // the message after a fixed prefix.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("HI 推荐您使用一款软件:hi all", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
