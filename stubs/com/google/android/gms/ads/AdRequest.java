// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for Google Mobile Ads' ad request (not served here; an ad service). The stand-in's ads
 * "load" at once as plain placeholders, using no network, but like real ads only while the device is
 * online.
 */
public class AdRequest {
    private AdRequest() {
    }

    /** Whether an ad can load now: the device has a connected network. */
    public boolean canLoad(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
