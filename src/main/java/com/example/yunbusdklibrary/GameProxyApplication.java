/*
 * Implements IApplicationListener with every callback left empty, so application-level create,
 * base-context attach, low-memory, trim-memory, terminate and configuration-change events reach
 * this class and are ignored.
 */
package com.example.yunbusdklibrary;

import android.content.Context;
import android.content.res.Configuration;

import com.zeus.sdk.plugin.ifc.IApplicationListener;

public class GameProxyApplication implements IApplicationListener {
    @Override
    public void onProxyCreate() {}

    @Override
    public void onProxyAttachBaseContext(Context base) {}

    @Override
    public void onProxyLowMemory() {}

    @Override
    public void onProxyTrimMemory(int level) {}

    @Override
    public void onProxyTerminate() {}

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {}
}
