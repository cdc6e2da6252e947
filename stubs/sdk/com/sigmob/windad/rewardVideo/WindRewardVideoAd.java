// Stand-in for the Sigmob ad SDK, which no registry serves: a load always succeeds for the
// requested placement; a show plays through (start, end, rewarded, closed). Callbacks are posted
// on the main looper.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;

public class WindRewardVideoAd {
    private final String placementId;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) { this.placementId = request.placementId; }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) { this.listener = listener; }

    public boolean isReady() { return ready; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onRewardAdLoadSuccess(placementId);
        });
    }

    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            WindRewardVideoAdListener l = listener;
            if (l == null) return;
            l.onRewardAdPlayStart(placementId);
            l.onRewardAdPlayEnd(placementId);
            l.onRewardAdRewarded(new WindRewardInfo(), placementId);
            l.onRewardAdClosed(placementId);
        });
    }
}
