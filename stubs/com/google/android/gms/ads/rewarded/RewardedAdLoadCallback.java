package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the mobile ads SDK's callback that receives a loaded rewarded ad.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
