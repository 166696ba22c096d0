// Stand-in for the SDK's ad init listener type.
package com.zeus.sdk.ad.base;

public interface IAdListener {
    void onInitResult(int code, String message);

    void onAward(String message);
}
