// Stand-in for the SDK's missed-order listener type.
package com.zeus.sdk.base;

public interface AresPayListener {
    void onResult(int code, String message);
}
