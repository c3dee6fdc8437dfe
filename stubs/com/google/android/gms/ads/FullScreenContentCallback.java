// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' full-screen ad callback (not served here; an ad service). */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
