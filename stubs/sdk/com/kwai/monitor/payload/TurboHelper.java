// Stand-in for the Kwai install-channel reader (TurboHelper), which no registry serves: reports no channel.
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {
    public static String getChannel(Context context) { return ""; }
}
