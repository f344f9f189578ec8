// Stand-in for the Google Mobile Ads SDK (not served by any registry here), and not part of it:
// the one switch of the stand-in. No ad network is here, so every load answers "failed to load"
// on the main thread, unless a test's own call to fillNextLoad makes the next load fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class StandIn {
    private static UnifiedNativeAd nextFill;
    private static boolean failNextShow;
    private static InterstitialAd shown;

    private StandIn() {
    }

    /** For tests only: the next load fills with an ad of this text. */
    public static void fillNextLoad(String headline, String body) {
        nextFill = new UnifiedNativeAd(headline, body);
    }

    /** For tests only: the next interstitial shown fails to show. */
    public static void failNextShow() {
        failNextShow = true;
    }

    /** For tests only: the user closes the interstitial on screen. */
    public static void dismissShownAd() {
        InterstitialAd ad = shown;
        shown = null;
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
    }

    /** Takes the fill a test asked for, or null: no fill. */
    public static UnifiedNativeAd takeFill() {
        UnifiedNativeAd fill = nextFill;
        nextFill = null;
        return fill;
    }

    public static void show(final InterstitialAd ad) {
        if (failNextShow) {
            failNextShow = false;
            post(new Runnable() {
                @Override
                public void run() {
                    ad.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(0, "The ad can't be shown", "stand-in"));
                }
            });
        } else {
            shown = ad;
        }
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "stand-in");
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
