// Stand-in for the WindMill ad SDK, which no registry serves: a banner request for one placement.
package com.windmill.sdk.banner;

import java.util.Map;

public class WMBannerAdRequest {
    final String placementId;

    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
