// Stand-in for the WindMill ad SDK, which no registry serves: a plain frame to hold a native ad.
package com.windmill.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) { super(context); }
}
