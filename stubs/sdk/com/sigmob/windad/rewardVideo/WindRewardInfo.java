// Stand-in for the Sigmob ad SDK, which no registry serves: the reward given when a video plays through.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    public boolean isReward() { return true; }
}
