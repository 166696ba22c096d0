// Stand-in for the SDK's inner tools: the custom parameter is the manifest's meta-data "customParam".
package com.zeus.sdk.tools;

import com.zeus.sdk.base.AresPlatform;

public class InnerTools {
    public static String getCustomParam() {
        return SdkTools.metaData(AresPlatform.getInstance().getActivity()).getString("customParam");
    }
}
