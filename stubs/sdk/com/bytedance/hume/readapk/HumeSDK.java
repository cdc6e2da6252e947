// Stand-in for the HumeSDK install-channel reader, which no registry serves: reports no channel and no version.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) { return ""; }

    public static String getVersion() { return ""; }
}
