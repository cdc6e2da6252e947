// Stand-in for the WindMill ad SDK, which no registry serves: a load always succeeds for the
// requested placement; a show plays through (start, end, rewarded, closed). Callbacks are posted
// on the main looper to the listener set at that time.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.windmill.sdk.models.AdInfo;
import java.util.Map;

public class WMRewardAd {
    private final String placementId;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) { this.listener = listener; }

    public boolean isReady() { return ready; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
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
        ready = false;
        listener = null;
    }
}
