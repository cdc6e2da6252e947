// Stand-in for the WindMill ad SDK, which no registry serves: network config built at init; nothing is kept.
package com.windmill.sdk;

public class WMNetworkConfig {
    public static class Builder {
        public void addInitConfig(WMAdnInitConfig config) {}

        public WMNetworkConfig build() { return new WMNetworkConfig(); }
    }
}
