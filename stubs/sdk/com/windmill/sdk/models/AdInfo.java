// Stand-in for the WindMill ad SDK, which no registry serves: the shown ad's placement ids and eCPM ("0").
package com.windmill.sdk.models;

public class AdInfo {
    private final String placementId;

    public AdInfo(String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }

    public String getNetworkPlacementId() { return placementId; }

    public String geteCPM() { return "0"; }
}
