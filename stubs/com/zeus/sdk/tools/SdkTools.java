// Stand-in for the SDK's tools: view and dial intents, the device clock, meta-data switches,
// redemption codes (only those a test's own call added) and the receipt of paid orders.
package com.zeus.sdk.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresPlatform;

import java.util.HashMap;
import java.util.Map;

public class SdkTools {
    private static final Map<String, String> redemptionRewards = new HashMap<>();

    /** The application's manifest meta-data. */
    public static Bundle metaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void view(String uri, String action) {
        AresPlatform.getInstance().getActivity().startActivity(new Intent(action, Uri.parse(uri)));
    }

    /** For tests only: a redemption code that answers the given reward. */
    public static void addRedemptionCode(String code, String reward) {
        redemptionRewards.put(code, reward);
    }

    public static void gotoMarket(AresAwardCallback callback) {
        view("market://details?id=" + AresPlatform.getInstance().getActivity().getPackageName(), Intent.ACTION_VIEW);
        callback.onAward("market");
    }

    public static void gameReceivePayResultEvent(String orderID, String productId) {
        AresPlatform.getInstance().unreceivedOrders.remove(orderID);
    }

    public static void skipQQChat(String qq) {
        view("mqqwpa://im/chat?chat_type=wpa&uin=" + qq, Intent.ACTION_VIEW);
    }

    public static void joinQQGroup(String group) {
        view("mqqapi://card/show_pslcard?card_type=group&uin=" + group, Intent.ACTION_VIEW);
    }

    public static void callPhone(String number) {
        view("tel:" + number, Intent.ACTION_DIAL);
    }

    public static long getStandardTime() {
        return System.currentTimeMillis();
    }

    public static boolean swichState(String key) {
        return metaData(AresPlatform.getInstance().getActivity()).getBoolean(key);
    }

    public static void useRedemptionCode(String code, DataCallback<String> callback) {
        String reward = redemptionRewards.get(code);
        if (reward == null) {
            callback.onFailed(1, "redemption code not found: " + code);
        } else {
            callback.onSuccess(reward);
        }
    }
}
