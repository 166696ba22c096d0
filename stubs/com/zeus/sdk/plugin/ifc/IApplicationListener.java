// Stand-in for the SDK's application listener type: the SDK's Application hands it these callbacks.
package com.zeus.sdk.plugin.ifc;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyLowMemory();

    void onProxyTrimMemory(int level);

    void onProxyTerminate();

    void onProxyConfigurationChanged(Configuration newConfig);
}
