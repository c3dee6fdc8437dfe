// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error (not served here; an ad service). */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }

    public static LoadAdError offline() {
        return new LoadAdError(2, "Network error: the device is offline");
    }
}
