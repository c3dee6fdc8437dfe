/*
 * Holds the game settings as an immutable value. The constructor takes all fourteen values, nine
 * ints and then five strings, and each getter returns its value unchanged. Nothing is defaulted or
 * checked, so a null string or a zero count passes straight through to callers.
 */
package u4;

/**
 * The game's settings, as remote config delivers them (JSON under "color_catch_common_configuration",
 * with these field names). Times are in milliseconds.
 */
public class CommonConfiguration {
    /**
     * The remote JSON uses these field names as its keys, so renaming a field changes which key it
     * would be read from.
     */
    private final int timeLimit;
    private final int repeatCount;
    private final int gridSize;
    private final int maxGridSize;
    private final int tapLimit;
    private final int interstitialInterval;
    private final int hintsPerPack;
    private final int adFrequency;
    private final int defaultHints;
    private final String email;
    private final String termsUrl;
    private final String privacyUrl;
    private final String appUrl;
    private final String moreAppsUrl;

    /**
     * Arguments are positional and nine of them share the int type, so swapping two of them still
     * compiles and silently mixes up settings.
     */
    public CommonConfiguration(int timeLimit, int repeatCount, int gridSize, int maxGridSize, int tapLimit,
                               int interstitialInterval, int hintsPerPack, int adFrequency, int defaultHints,
                               String email, String termsUrl, String privacyUrl, String appUrl, String moreAppsUrl) {
        this.timeLimit = timeLimit;
        this.repeatCount = repeatCount;
        this.gridSize = gridSize;
        this.maxGridSize = maxGridSize;
        this.tapLimit = tapLimit;
        this.interstitialInterval = interstitialInterval;
        this.hintsPerPack = hintsPerPack;
        this.adFrequency = adFrequency;
        this.defaultHints = defaultHints;
        this.email = email;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
        this.appUrl = appUrl;
        this.moreAppsUrl = moreAppsUrl;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getGridSize() {
        return gridSize;
    }

    public int getMaxGridSize() {
        return maxGridSize;
    }

    public int getTapLimit() {
        return tapLimit;
    }

    public int getInterstitialInterval() {
        return interstitialInterval;
    }

    public int getHintsPerPack() {
        return hintsPerPack;
    }

    public int getAdFrequency() {
        return adFrequency;
    }

    public int getDefaultHints() {
        return defaultHints;
    }

    public String getEmail() {
        return email;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getMoreAppsUrl() {
        return moreAppsUrl;
    }
}
