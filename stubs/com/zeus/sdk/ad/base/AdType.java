// Stand-in for the SDK's ad types; NONE is what hasAwardAd answers when no ad is ready.
package com.zeus.sdk.ad.base;

public enum AdType {
    NONE(0), VIDEO(1), INTERSTITIAL(2), BANNER(3);

    private final int value;

    AdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
