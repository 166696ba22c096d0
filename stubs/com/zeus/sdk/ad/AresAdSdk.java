// Stand-in for the SDK's ad service: no real ads. A video plays to its end at once, an interstitial
// shows and closes; the manifest's meta-data includeAd and showAdTip are the ad flags.
package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.tools.SdkTools;

public class AresAdSdk {
    private static final AresAdSdk INSTANCE = new AresAdSdk();
    private Activity activity;
    private IAdCallbackListener callbackListener;

    public static AresAdSdk getInstance() {
        return INSTANCE;
    }

    /** For tests: the listener that the user's own clicks reach. */
    public IAdCallbackListener getAdCallbackListener() {
        return callbackListener;
    }

    public void init(Activity activity, IAdListener listener) {
        this.activity = activity;
        listener.onInitResult(1, "ads ready");
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        callbackListener = listener;
    }

    public void showBanner(Activity activity, int gravity, String id) {
        Log.d("Ares", "show banner " + id + " at " + (gravity == Gravity.TOP ? "top" : "bottom"));
    }

    public void closeAd(AdType adType) {
        Log.d("Ares", "close " + adType);
    }

    public AdType hasAwardAd(String id) {
        return isIncludeAd() ? AdType.VIDEO : AdType.NONE;
    }

    public void showVideo(Activity activity, String id, boolean award) {
        Log.d("Ares", "show video " + id);
        callbackListener.onAdCallback(AdType.VIDEO, AdCallbackType.PLAY_FINISH, id);
        callbackListener.onAdCallback(AdType.VIDEO, AdCallbackType.CLOSE_AD, id);
    }

    public void showInterstitial(Activity activity, String code) {
        Log.d("Ares", "show interstitial " + code);
        callbackListener.onAdCallback(AdType.INTERSTITIAL, AdCallbackType.CLOSE_AD, code);
    }

    public boolean isIncludeAd() {
        return SdkTools.metaData(activity).getBoolean("includeAd");
    }

    public boolean showAdTip() {
        return SdkTools.metaData(activity).getBoolean("showAdTip");
    }

    public void exit() {
        Log.d("Ares", "ad sdk exit");
    }
}
