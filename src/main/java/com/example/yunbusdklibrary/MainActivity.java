/*
 * Connects a Unity game to the Ares platform, ad and analytics SDKs from a UnityPlayerActivity.
 * initSDK registers listeners for init, login, payment and ad events, and turns payment and ad
 * outcomes into UnityPlayer.UnitySendMessage calls on the Purchaser and GameADManager objects. The
 * public methods wrap one SDK call each, such as pay, banners, videos, analytics or switch
 * lookups, and return plain values. Results that arrive later come back through the registered
 * callbacks. The lifecycle overrides call super first and then pass the same event on to AresSDK.
 */
package com.example.yunbusdklibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.SdkTools;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Holds the fully qualified class name; many other log lines use the fixed tag "Unity"
     * instead, so filter on both when reading logs.
     */
    private static final String TAG = MainActivity.class.getName();
    /**
     * Logged by showCustom when the platform returns no custom parameter.
     */
    private String mDefaultMessage = "Not configured";

    //1.初始化SDK
    private void initSDK() {

        // 平台SDK初始化
        AresPlatform.getInstance().init(this, new AresInitListener() {
            @Override
            public void onInitResult(int resultCode, String resultMessage) {
                Log.d(TAG, "init result.code:" + resultCode + ";msg:" + resultMessage);
                // Only codes 1 and 2 are handled; any other result code is logged above and shows
                // no toast.
                switch (resultCode) {
                    // 初始化成功
                    case 1:
                        Toast.makeText(MainActivity.this, "初始化成功", Toast.LENGTH_LONG).show();
                        break;
                    // 初始化失败
                    case 2:
                        Toast.makeText(MainActivity.this, "初始化失败", Toast.LENGTH_LONG).show();
                        break;
                }
            }
            @Override
            public void onLoginResult(int code, AresToken aresToken) {
                // aresToken is read only when code is 4; codes other than 4 and 5 produce no log
                // at all.
                switch (code) {
                    // 登录成功
                    case 4:
                        Log.d("Unity","登录账号成功，请登录游戏服务:UserID="+aresToken.getUserID()+",UserName="+aresToken.getUserName());
                        break;
                    // 登录失败
                    case 5:
                        Log.d("Unity","登录账号失败");
                        break;
                }
            }

            @Override
            public void onLogout() {
                Log.d("Unity","未登录");
            }

            @Override
            public void onPayResult(int code, String msg) {
                Log.d(TAG, "pay result. code:" + code + ";msg:" + msg);
                // Codes 11, 33 and 34 all forward the raw msg to Purchaser.OnPurchaseFailed, so
                // Unity can tell failure, cancel and unknown error apart only by the message text;
                // any code outside these four is logged and otherwise ignored.
                switch (code) {
                    // 支付成功
                    case 10:
                        Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        // 上报给中心服务器
                        JSONObject object = JSON.parseObject(msg);
                        // On success msg is parsed as a JSON object: orderID and productId are
                        // reported back through SdkTools, and only productId is sent to
                        // Purchaser.OnPurchaseSuccess.
                        SdkTools.gameReceivePayResultEvent(object.getString("orderID"), object.getString("productId")); // 通知渠道服务器
                        //向unity回调通知支付成功，把商品Id jsonObject.getString("productId")传回
                        UnityPlayer.UnitySendMessage("Purchaser", "OnPurchaseSuccess",object.getString("productId"));

                        break;


                    // 支付失败
                    case 11:
                        Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_LONG).show();

                        //向unity回调通知支付失败，msg为具体失败信息
                        UnityPlayer.UnitySendMessage("Purchaser", "OnPurchaseFailed", msg);
                        break;

                    // 支付取消
                    case 33:
                        Toast.makeText(MainActivity.this, "支付取消 ", Toast.LENGTH_LONG).show();
                        //向unity回调通知支付取消
                        UnityPlayer.UnitySendMessage("Purchaser", "OnPurchaseFailed", msg);
                        break;
                    // 未知错误
                    case 34:
                        Toast.makeText(MainActivity.this, "未知错误", Toast.LENGTH_LONG).show();
                        //未知错误也算做支付失败
                        UnityPlayer.UnitySendMessage("Purchaser", "OnPurchaseFailed", msg);
                        break;
                }
            }
            @Override
            public void onSwitchAccount(AresToken aresToken) {
                Log.d("Unity","切换账号成功，请登录游戏服务:UserID="+aresToken.getUserID()+",UserName="+aresToken.getUserName());
            }
        });

        // 广告sdk初始化
        AresAdSdk.getInstance().init(this, new IAdListener() {
            @Override
            public void onInitResult(int code, String msg) {
                // The ad SDK init result is only logged, and onAward below is empty; the game
                // hears about finished or closed ads only through the callback listener set next.
                Log.d("Unity",  "onInitResult: code=" + code + ",msg=" + msg);
            }

            @Override
            public void onAward(String msg) {

            }

        });


        //广告回调接口，将激励视频和插屏广告的事件转发给unity
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String eventType) {
                Log.d(TAG, "onAdCallback: adType=" + adType + ",adCallbackType=" + adCallbackType + ",eventType=" + eventType);
                // A VIDEO ad with PLAY_FINISH and an INTERSTITIAL ad with CLICK_AD both send
                // ShowAwardVideoCallBack with the same eventType. CLOSE_AD for either type sends
                // AwardVideoClose. Every other pairing, such as a banner event, is only logged.
                if (adType == AdType.VIDEO && adCallbackType == AdCallbackType.PLAY_FINISH) { // 激励广告播放完成
                    UnityPlayer.UnitySendMessage("GameADManager", "ShowAwardVideoCallBack",eventType);
                }

                if (adType == AdType.INTERSTITIAL && adCallbackType == AdCallbackType.CLICK_AD) { //点击插屏广告

                    UnityPlayer.UnitySendMessage("GameADManager", "ShowAwardVideoCallBack",eventType);
                }

                if (adType == AdType.VIDEO || adType == AdType.INTERSTITIAL) {

                    switch (adCallbackType) {
                        case CLOSE_AD: // 广告关闭
                            //向unity回调通知广告关闭
                            UnityPlayer.UnitySendMessage("GameADManager", "AwardVideoClose",eventType);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    //2.SDK初始化（登录、支付、账号相关的回调）
    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs first so the Unity player activity is set up before any SDK call.
        // initSDK then registers the platform and ad listeners before AresSDK.onCreate and the
        // pending-order check run; keep this order when adding steps.
        super.onCreate(bundle);

        //2.1.初始化SDK
        initSDK();

        AresSDK.getInstance().onCreate();

        //2.3.检查漏单
        checkPay();
    }


    //3.主动注入登录方法
    public void login(View view) {
        // The View argument is not used; the login outcome arrives later in onLoginResult, which
        // was registered in initSDK.
        AresPlatform.getInstance().login(this);
    }
    //4.主动登出方法
    public void logout(View v){
        AresPlatform.getInstance().logout();
    }
    //5.支付方法,第一个参数为价格，第2,-4参数分别为商品Id，商品名称，商品描述
    public void pay(int price,String payCode,String name,String desc){
        // Quantity is always 1, and price is passed on unchanged with no unit conversion. The
        // outcome is not returned here; it comes through onPayResult, which then messages the
        // Purchaser object.
        PayParams params = new PayParams();
        params.setBuyNum(1); // 购买数量
        params.setPrice(price); // 道具的价格
        params.setProductId(payCode); // 请填写购买商品的ID
        params.setProductName(name); // 请填写购买商品的名称
        params.setProductDesc(desc); // 购买商品描述
        AresPlatform.getInstance().pay(this, params);
    }
    //6.提交用户扩展信息
    public void submitUserExtra(View v) {
        // Sends data type 2 together with the fixed test role values set in submitExtraData; the
        // View argument is not used.
        submitExtraData(2);
    }

    //7.跳转到评分界面
    public void gotoMarket(){
        // Sends "1" to SdkTools.GotoMarketCallBack only when the SDK reports an award; this method
        // sends nothing to Unity in any other case.
        SdkTools.gotoMarket(new AresAwardCallback() {
            @Override
            public void onAward(String msg) {
                Log.d(TAG, "goto market award.");
                UnityPlayer.UnitySendMessage("SdkTools", "GotoMarketCallBack","1");

            }
        });
    }
    //8.复制内容
    public boolean copyContent(String content){

        // Replaces the current primary clip with a plain-text clip labelled "Label". It returns
        // true unconditionally, so the return value never reports a failure.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", content));
        return true;
    }
    //9.打开Banner广告，位置为顶部
    public void openBannerADTop(){
        // The top and bottom banner methods use the same placement name "main" and differ only in
        // Gravity. closeBannerAD closes banners by ad type, not by position.
        AresAdSdk.getInstance().showBanner(this, Gravity.TOP, "main");
    }
    //10.打开Banner广告，位置为底部
    public void openBannerADBottom(){
        AresAdSdk.getInstance().showBanner(this, Gravity.BOTTOM, "main");
    }
    //11.关闭Banner广告
    public void closeBannerAD(){
        AresAdSdk.getInstance().closeAd(AdType.BANNER);
    }
    //12.跳转QQ聊天
    public void skipQQChat(){
        SdkTools.skipQQChat("");
    }
    //14.获取自定义参数并打印
    public void showCustom() {

        String param = InnerTools.getCustomParam();
        // TextUtils.isEmpty is true for both null and an empty string, so either case logs
        // mDefaultMessage instead of the parameter.
        if (TextUtils.isEmpty(param)) {
            Log.d("Unity",mDefaultMessage);
        } else {
            Log.d("Unity",param);
        }
    }

    //15.加入qq群，uid为qq群号
    public void joinQQGroup(String uid) {
        SdkTools.joinQQGroup(uid);
    }

    //开始关卡
    public void startLevel(String name){
        AresAnalyticsAgent.startLevel(name);
        Log.d("Unity", "开始关卡:"+name);
    }

    //关卡失败
    public void failLevel(String name){
        AresAnalyticsAgent.failLevel(name);
        Log.d("Unity", "关卡失败:"+name);
    }

    //关卡成功
    public void finishLevel(String name){
        AresAnalyticsAgent.finishLevel(name);
        Log.d("Unity", "关卡成功:"+name);
    }

    //支付统计
    public void pay3(double money,String productId,int num,double price){
        AresAnalyticsAgent.pay(money,productId,num,price);
        Log.d("Unity", "购买统计:"+productId);
    }
    //打开视频广告
    public boolean openAwardVideoAD(String adId) {
        // hasAwardAd reports which ad type is ready for adId. For VIDEO or INTERSTITIAL the ad is
        // shown through showVideo and true is returned; otherwise nothing is shown and false is
        // returned. Playback finish and close are reported later by onAdCallback, not by this
        // return value.
        AdType readyAdType = AresAdSdk.getInstance().hasAwardAd(adId);
        if (readyAdType == AdType.VIDEO || readyAdType == AdType.INTERSTITIAL) {
            AresAdSdk.getInstance().showVideo(this, adId, true);
            return true;
        } else {
            return false;
        }
    }

    //关闭激励视频广告
    public void closeAwardVideoAD() {
        AresAdSdk.getInstance().closeAd(AdType.VIDEO);
    }
    //检查广告是否准备好
    public int hasAwardVideoAD(String adId) {
        // Returns the ready AdType as its getValue() integer rather than a boolean, so callers
        // must compare it against the SDK's enum values.
        return AresAdSdk.getInstance().hasAwardAd(adId).getValue();
    }

    //判断母包是否含有广告包
    public boolean includeAD(){
        boolean result = AresAdSdk.getInstance().isIncludeAd();
        Log.d("Unity", "是否是广告包:"+result);
        return result;
    }
    //判断计费点上是否是无广告标识
    public boolean showADTip(){
        // Runs the same query as showAdTip below; the two methods differ only in their log text.
        boolean showAdTip = AresAdSdk.getInstance().showAdTip();
        Log.d("Unity", "计费点上是否显示‘无广告’标识:"+showAdTip);
        return showAdTip;
    }


    public boolean showState(String key){
        // A generic switch lookup by key. showBuy, showMarket and showLogin below do the same
        // lookup with fixed keys and add a log line.
        return SdkTools.swichState(key);
    }


    public boolean showBuy(){
        boolean result = SdkTools.swichState("showBuy");
        Log.d("Unity", "Show Buy:"+result);
        return result;
    }

    public boolean showMarket(){
        boolean result = SdkTools.swichState("showMarket");
        Log.d("Unity", "Show Market:"+result);
        return result;
    }
    public boolean showLogin(){
        boolean result = SdkTools.swichState("showLogin");
        Log.d("Unity", "Show Login:"+result);
        return result;
    }
    //判断计费点上是否是无广告标识
    public boolean showAdTip(){
        boolean showAdTip = AresAdSdk.getInstance().showAdTip();
        Log.d("Unity", "showAdTip:"+showAdTip);
        return showAdTip;
    }
    //打开插屏广告
    public void openInterstitialAD(String adCode) {
        // Clicks on this ad and its closing reach Unity through the ad callback listener set in
        // initSDK, not through a return value.
        AresAdSdk.getInstance().showInterstitial(this, adCode);
    }
    //关闭插屏广告
    public void closeInterstitialAD() {
        AresAdSdk.getInstance().closeAd(AdType.INTERSTITIAL);
    }
    //退出游戏
    public void exit(){
        AresPlatform.getInstance().exitSDK();
    }
    //获取SDK提供的标准时间
    public long getStandardTime() {
        return SdkTools.getStandardTime();
    }


    //10.打电话(number:电话号码)
    public void callPhone(String number){
        SdkTools.callPhone(number);
    }

    //11.分享文本
    public void share(String text){
        // Builds an ACTION_SEND plain-text intent whose text is the caller's string appended to a
        // fixed prefix. createChooser makes the system show its app picker every time instead of
        // opening a default app.
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        //设置分享的内容类型（文本）
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT,"分享");
        textIntent.putExtra(Intent.EXTRA_TEXT,"HI 推荐您使用一款软件:"+text);
        startActivity(Intent.createChooser(textIntent, "分享到："));

    }
    //12.使用礼品码
    public void useCDKEY(String cdKey){
        // On success the returned data goes to Purchaser.UseRedemptionSuccess. On failure both
        // code and msg are logged, but only msg is sent to UseRedemptionFailed.
        SdkTools.useRedemptionCode(cdKey, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                UnityPlayer.UnitySendMessage("Purchaser", "UseRedemptionSuccess", data);
            }

            @Override
            public void onFailed(int code, String msg) {

                //调用日志
                Log.e(TAG, "Failed,code:" + code + " ,msg:" + msg);
                UnityPlayer.UnitySendMessage("Purchaser", "UseRedemptionFailed", msg);
            }
        });

    }
    //订单验证
    public void checkPay() {
        AresPlatform.getInstance().checkPay(new AresPayListener() {
            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "code=" + code + ", msg=" + msg);
                // Code 10 matches the success code in onPayResult. Any other code sends an empty
                // string, so an empty message means no order was found; for example, code 11 sends
                // "".
                if (code == 10) {
                    Log.d("Unity", "订单验证成功："+msg);
                    UnityPlayer.UnitySendMessage("Purchaser", "CheckPayCallBack", msg);
                } else {
                    Log.d("Unity", "未查询到订单");
                    UnityPlayer.UnitySendMessage("Purchaser", "CheckPayCallBack", "");

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Permission results are passed straight to AresSDK.
        AresSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // This and the lifecycle overrides below call super before passing the event to AresSDK,
        // so the SDK sees each event after the Unity player has handled it.
        super.onResume();
        AresSDK.getInstance().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AresSDK.getInstance().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        AresSDK.getInstance().onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        AresSDK.getInstance().onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad SDK is exited before AresSDK.onDestroy, and both run after super.onDestroy.
        AresAdSdk.getInstance().exit();
        AresSDK.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AresSDK.getInstance().onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AresSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AresSDK.getInstance().onConfigurationChanged(newConfig);
    }

    // 提交固定的测试角色数据
    private void submitExtraData(int type) {
        // Integer division turns milliseconds into whole seconds, e.g. 1700000000123 / 1000 =
        // 1700000000; this value becomes the role creation time.
        long submitTime = System.currentTimeMillis() / 1000;
        UserExtraData data = new UserExtraData();
        // Only the data type and the timestamp change between calls; every other field is a fixed
        // test value.
        data.setDataType(type);
        data.setMoneyNum(100);
        data.setRoleCreateTime(submitTime);
        data.setRoleID("role_100");
        data.setRoleName("test_112");
        data.setRoleLevel("10");
        data.setServerID("10");
        data.setServerName("server_10");
        data.setVip("vip1");
        AresPlatform.getInstance().submitExtraData(data);
    }

}
