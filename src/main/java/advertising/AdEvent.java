package advertising;

/** Which full-screen ad was shown. */
public enum AdEvent {
    INTERSTITIAL,
    REWARDED
}
