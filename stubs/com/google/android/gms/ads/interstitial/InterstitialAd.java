// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a load fills only
// when a test asked StandIn for it; showing records the ad as on screen until a test dismisses it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * The ad unit id and request are ignored, and a load fills only when a test asked StandIn for
     * a fill.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        final boolean filled = StandIn.takeFill() != null;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    callback.onAdLoaded(new InterstitialAd());
                } else {
                    callback.onAdFailedToLoad(StandIn.noFill());
                }
            }
        });
    }

    public void show(Activity activity) {
        // Nothing appears on screen and the activity is ignored; the ad just waits for a test to
        // dismiss it.
        StandIn.show(this);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }
}
