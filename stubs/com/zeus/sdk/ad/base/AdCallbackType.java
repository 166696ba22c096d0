// Stand-in for the SDK's ad event types.
package com.zeus.sdk.ad.base;

public enum AdCallbackType {
    PLAY_FINISH, CLICK_AD, CLOSE_AD
}
