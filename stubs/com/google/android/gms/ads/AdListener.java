// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' banner listener (not served here; an ad service). */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
