// Stand-in for the WindMill ad SDK, which no registry serves: a load succeeds for the requested
// placement, or fails when the placement id is empty (no ad for it); a show presents and then
// closes. Callbacks are posted on the main looper.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {
    private final String placementId;
    private final WMSplashAdListener listener;
    private boolean ready;
    /** Tests: the user taps the next splash ad shown, opening its page, and the ad closes. */
    public static boolean tapNext;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.placementId = request.placementId;
        this.listener = listener;
    }

    public boolean isReady() { return ready; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onSplashAdFailToLoad(new WindMillError(700000, "no ad for an empty placement id"), placementId);
                return;
            }
            ready = true;
            listener.onSplashAdSuccessLoad(placementId);
        });
    }

    public void showAd() {
        ready = false;
        AdInfo info = new AdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSplashAdSuccessPresent(info);
            if (tapNext) {
                tapNext = false;
                listener.onSplashAdClicked(info);
            }
            listener.onSplashAdClosed(info);
        });
    }
}
