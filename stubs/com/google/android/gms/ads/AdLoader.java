// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a native ad load fills
// only when a test asked StandIn for it, and arrives on the main thread; with no fill
// nothing arrives.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
    }

    /**
     * The request is never read and no network is reached, whereas the SDK's loadAd fetches an ad
     * for the unit and reports failures to an AdListener.
     */
    public void loadAd(AdRequest request) {
        final UnifiedNativeAd fill = StandIn.takeFill();
        if (fill == null) {
            return;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                nativeListener.onUnifiedNativeAdLoaded(fill);
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;

        /**
         * Context and ad unit id are ignored, unlike the SDK, which loads ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
