/*
 * Wraps the Mobile Ads SDK. The banner is driven directly through load, pause, resume and destroy
 * on the AdView passed in. Interstitial and rewarded ads each follow the same path: store the
 * callback, start an asynchronous load, keep the loaded ad in a field that a getter exposes, and
 * forward the showed, dismissed and failed events. The two full-screen paths use separate fields,
 * so loading one never touches the other's callback or ad.
 */
package x4;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import advertising.AdCallback;
import advertising.AdEvent;
import g5.Logger;

/**
 * The app's ads: the banner, and one interstitial and one rewarded ad at a time. showInterstitial and
 * showRewarded load their ad and set the callback that hears when it is shown, closed, or fails to load.
 */
public class AdManager {
    private static final String INTERSTITIAL_UNIT = "colorcatch_interstitial";
    private static final String REWARDED_UNIT = "colorcatch_rewarded";

    private final Context context;
    private InterstitialAd interstitial;
    private RewardedAd rewarded;
    private AdCallback callback, rewardedCallback;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * The listener is attached before loadAd so that it hears this request's load result.
     */
    public void load(AdView adView, AdListener listener) {
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void pause(AdView adView) {
        adView.pause();
    }

    public void resume(AdView adView) {
        adView.resume();
    }

    public void destroy(AdView adView) {
        adView.destroy();
    }

    public void showInterstitial(AdCallback adCallback) {
        // The callback is read from the field when each event fires, not captured here. A later
        // showInterstitial or clearCallback therefore redirects the events of an ad that is
        // already loading or showing.
        callback = adCallback;
        InterstitialAd.load(context, INTERSTITIAL_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (callback != null) callback.onShown(AdEvent.INTERSTITIAL);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal drops the stored ad, so getInterstitial returns null until
                        // another load succeeds.
                        interstitial = null;
                        if (callback != null) callback.onClosed();
                    }
                });
                // The ad is stored only after its content callback is set, so a caller that takes
                // it from getInterstitial gets it already wired.
                interstitial = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.info("Interstitial failed to load: %s", error);
                // A failed load also clears any earlier ad, so the getter does not hand out an
                // older one after a failure.
                interstitial = null;
                if (callback != null) callback.onFailed();
            }
        });
    }

    /**
     * Null before a load succeeds, and again after a dismissal or a failed load, so callers must
     * check for null before showing it.
     */
    public InterstitialAd getInterstitial() {
        return interstitial;
    }

    public void clearCallback(AdCallback adCallback) {
        // Replaces the interstitial callback with the one given. Passing null leaves later events
        // unreported, because each event checks for null.
        callback = adCallback;
    }

    public void showRewarded(AdCallback adCallback) {
        // Same flow as the interstitial path but with its own ad and callback fields, so both
        // full-screen ads can load at the same time.
        rewardedCallback = adCallback;
        RewardedAd.load(context, REWARDED_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (rewardedCallback != null) rewardedCallback.onShown(AdEvent.REWARDED);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dropping the rewarded ad on dismissal makes getRewarded return null
                        // until the next successful load.
                        rewarded = null;
                        if (rewardedCallback != null) rewardedCallback.onClosed();
                    }
                });
                rewarded = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.info("Rewarded ad failed to load: %s", error);
                rewarded = null;
                if (rewardedCallback != null) rewardedCallback.onFailed();
            }
        });
    }

    public RewardedAd getRewarded() {
        return rewarded;
    }

    public void clearRewardedCallback(AdCallback adCallback) {
        // Replaces the rewarded callback; null silences later rewarded events, because each one
        // checks for null.
        rewardedCallback = adCallback;
    }
}
