// Stand-in for the WindMill ad SDK, which no registry serves: a frame holding one plain "Ad"
// view. A load always succeeds (load success, then shown, posted on the main looper); tapping the
// view closes the banner.
package com.windmill.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private String placementId;
    private boolean ready;

    public WMBannerView(Context context) {
        super(context);
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClosed(new AdInfo(placementId));
        });
        addView(view);
    }

    public void setAdListener(WMBannerAdListener listener) { this.listener = listener; }

    public void setAutoAnimation(boolean autoAnimation) {}

    public boolean isReady() { return ready; }

    public void loadAd(WMBannerAdRequest request) {
        placementId = request.placementId;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener == null) return;
            listener.onAdLoadSuccess(placementId);
            listener.onAdShown(new AdInfo(placementId));
        });
    }
}
