// Stand-in for Google's mobile-ads SDK, which no registry here serves: it serves no ads.
package com.google.android.gms.ads.reward;

/**
 * Lacks the SDK's getAmount and getType.
 */
public interface RewardItem {
}
