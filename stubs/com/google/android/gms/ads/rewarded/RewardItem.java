// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' reward item (not served here; an ad service). */
public interface RewardItem {
    String getType();

    int getAmount();
}
