// Stand-in for the WindMill ad SDK, which no registry serves: per-network init config; nothing is kept.
package com.windmill.sdk;

public class WMAdnInitConfig {
    public WMAdnInitConfig(int networkId) {}

    public WMAdnInitConfig(int networkId, String appId) {}
}
