// Stand-in for the WindMill ad SDK, which no registry serves: a load always succeeds with one
// ad for the requested placement (posted on the main looper).
package com.windmill.sdk.natives;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.windmill.sdk.WindMillError;
import java.util.Collections;
import java.util.List;

public class WMNativeAd {
    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final Activity activity;
    private final String placementId;
    private List<WMNativeAdData> dataList;

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.placementId = request.placementId;
    }

    public void loadAd(NativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            dataList = Collections.singletonList(new WMNativeAdData(activity, placementId));
            listener.onFeedAdLoad(placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() { return dataList; }
}
