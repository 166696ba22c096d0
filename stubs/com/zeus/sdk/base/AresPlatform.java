// Stand-in for the SDK's sign-in and billing platform: signs in a guest and answers every pay unpaid,
// unless a test's own call made the next pay succeed. Paid orders stay here until they are received.
package com.zeus.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.UserExtraData;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AresPlatform {
    private static final AresPlatform INSTANCE = new AresPlatform();
    /** Paid orders not yet received, their JSON by order id; tests may add a missed one. */
    public final Map<String, String> unreceivedOrders = new LinkedHashMap<>();
    private Activity activity;
    private AresInitListener listener;
    private String userID;
    private boolean nextPaySucceeds;

    public static AresPlatform getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    /** For tests: the listener that the user's own actions in the SDK (cancel, switch account) reach. */
    public AresInitListener getListener() {
        return listener;
    }

    /** For tests only: the next pay succeeds. */
    public void setNextPaySucceeds() {
        nextPaySucceeds = true;
    }

    public void init(Activity activity, AresInitListener listener) {
        this.activity = activity;
        this.listener = listener;
        listener.onInitResult(1, "init success");
    }

    public void login(Activity activity) {
        if (userID == null) {
            userID = UUID.randomUUID().toString();
        }
        listener.onLoginResult(4, new AresToken(userID, "Guest"));
    }

    public void logout() {
        listener.onLogout();
    }

    public void pay(Activity activity, PayParams params) {
        if (!nextPaySucceeds) {
            listener.onPayResult(11, "not paid: " + params.getProductId());
            return;
        }
        nextPaySucceeds = false;
        JSONObject order = new JSONObject();
        order.put("orderID", UUID.randomUUID().toString());
        order.put("productId", params.getProductId());
        unreceivedOrders.put(order.getString("orderID"), order.toJSONString());
        listener.onPayResult(10, order.toJSONString());
    }

    public void checkPay(AresPayListener payListener) {
        if (unreceivedOrders.isEmpty()) {
            payListener.onResult(11, "order not found");
        } else {
            payListener.onResult(10, unreceivedOrders.values().iterator().next());
        }
    }

    public void submitExtraData(UserExtraData data) {
        Log.d("Ares", "submitExtraData " + data);
    }

    public void exitSDK() {
        Log.d("Ares", "exitSDK: finishing the activity");
        activity.finish();
    }
}
