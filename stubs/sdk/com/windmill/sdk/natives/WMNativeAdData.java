// Stand-in for the WindMill ad SDK, which no registry serves: one express ad whose view is a plain
// "Ad" text; render() reports render success with that view, then exposure (posted on the main looper).
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {
    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    private final String placementId;
    private final TextView view;
    private NativeAdInteractionListener listener;

    WMNativeAdData(Context context, String placementId) {
        this.placementId = placementId;
        this.view = new TextView(context);
        view.setText("Ad");
    }

    public boolean isExpressAd() { return true; }

    public void setInteractionListener(NativeAdInteractionListener listener) { this.listener = listener; }

    public void connectAdToView(Activity activity, WMNativeAdContainer container, Object render) {}

    public View getExpressAdView() { return view; }

    public void render() {
        AdInfo info = new AdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onADRenderSuccess(info, view, view.getWidth(), view.getHeight());
            listener.onADExposed(info);
        });
    }
}
