// Stand-in for the TalkingDataSDK analytics SDK, which no registry serves: init and start do nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {
    public static void initSDK(Context context, String appId, String channel, String custom) {}

    public static void startA(Context context) {}
}
