// Stand-in for Google's mobile-ads SDK, which no registry here serves: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // New each call; the SDK's is a singleton.
        return new RewardedVideoAd();
    }
}
