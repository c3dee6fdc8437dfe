// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' rewarded ad (not served here; an ad service). It loads at once while
 * online; show() reports it shown, earns its reward, then reports it dismissed. The reward's type and
 * amount come from the system property "ads.reward" ("type:amount", "hint:1" when unset).
 */
public class RewardedAd {
    public static final String REWARD_PROPERTY = "ads.reward";

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        if (request.canLoad(context)) {
            loadCallback.onAdLoaded(new RewardedAd());
        } else {
            loadCallback.onAdFailedToLoad(LoadAdError.offline());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        String[] reward = System.getProperty(REWARD_PROPERTY, "hint:1").split(":", 2);
        final String type = reward[0];
        final int amount = Integer.parseInt(reward[1].trim());
        Log.i("RewardedAd", "shown over " + activity.getClass().getSimpleName());
        if (callback != null) callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(new RewardItem() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        });
        Log.i("RewardedAd", "earned " + amount + " " + type + ", dismissed");
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
