package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the reward that the mobile ads SDK hands to the earned-reward listener.
 */
public interface RewardItem {
}
