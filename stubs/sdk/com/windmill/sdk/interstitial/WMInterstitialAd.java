// Stand-in for the WindMill ad SDK, which no registry serves: a load always succeeds for the
// requested placement; a show plays start, end, closed. Callbacks are posted on the main looper.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.windmill.sdk.models.AdInfo;
import java.util.Map;

public class WMInterstitialAd {
    private final String placementId;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) { this.listener = listener; }

    public boolean isReady() { return ready; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        AdInfo info = new AdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            WMInterstitialAdListener l = listener;
            if (l == null) return;
            l.onInterstitialAdPlayStart(info);
            l.onInterstitialAdPlayEnd(info);
            l.onInterstitialAdClosed(info);
        });
    }
}
