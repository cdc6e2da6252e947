// Stand-in for the WindMill ad SDK, which no registry serves: a load always succeeds for the
// requested placement; a show presents and then closes. Callbacks are posted on the main looper.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {
    private final String placementId;
    private final WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.placementId = request.placementId;
        this.listener = listener;
    }

    public boolean isReady() { return ready; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onSplashAdSuccessLoad(placementId);
        });
    }

    public void showAd() {
        ready = false;
        AdInfo info = new AdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSplashAdSuccessPresent(info);
            listener.onSplashAdClosed(info);
        });
    }
}
