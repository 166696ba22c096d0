// Stand-in for the SDK's result callback type.
package com.zeus.sdk;

public interface DataCallback<T> {
    void onSuccess(T data);

    void onFailed(int code, String message);
}
