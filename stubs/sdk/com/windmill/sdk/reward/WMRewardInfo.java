// Stand-in for the WindMill ad SDK, which no registry serves: the reward given when a video plays through.
package com.windmill.sdk.reward;

public class WMRewardInfo {
    public boolean isReward() { return true; }
}
