// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner view (not served here; an ad service). A loaded banner is a
 * plain grey placeholder with the word "Ad"; nothing is fetched.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (!request.canLoad(getContext())) {
            Log.i("AdView", "banner failed to load: offline");
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.offline());
            return;
        }
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFF607D8B);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Log.i("AdView", "banner loaded");
        if (adListener != null) adListener.onAdLoaded();
    }

    public void pause() {
        Log.i("AdView", "banner paused");
    }

    public void resume() {
        Log.i("AdView", "banner resumed");
    }

    public void destroy() {
        removeAllViews();
        Log.i("AdView", "banner destroyed");
    }
}
