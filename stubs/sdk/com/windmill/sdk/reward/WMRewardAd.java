// Stand-in for the WindMill ad SDK, which no registry serves: a load succeeds for the requested
// placement, or fails (error 700000, no ad) when a test has put the placement id in noFill; a
// destroyed ad loads no more. A show plays through (start, end, rewarded, closed). Callbacks are
// posted on the main looper to the listener set at that time.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WMRewardAd {
    /** Placement ids whose loads fail; a test that fills it empties it again. */
    public static final Set<String> noFill = new HashSet<>();

    private final String placementId;
    private WMRewardAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) { this.listener = listener; }

    public boolean isReady() { return ready; }

    public void loadAd() {
        if (destroyed) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill.contains(placementId)) {
                if (listener != null) listener.onVideoAdLoadError(new WindMillError(700000, "no ad to fill"), placementId);
                return;
            }
            ready = true;
            if (listener != null) listener.onVideoAdLoadSuccess(placementId);
        });
    }

    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        AdInfo info = new AdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            WMRewardAdListener l = listener;
            if (l == null) return;
            l.onVideoAdPlayStart(info);
            l.onVideoAdPlayEnd(info);
            l.onVideoRewarded(info, new WMRewardInfo());
            l.onVideoAdClosed(info);
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
