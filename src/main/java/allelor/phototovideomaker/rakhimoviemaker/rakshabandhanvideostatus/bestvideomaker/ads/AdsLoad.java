/*
 * Both public entry points share loadNativeAd, which differs only in whether a body line is built.
 * The loader asks for one unified native ad with SplashLaunchActivity.Google_native. When an ad
 * arrives, a UnifiedNativeAdView with a vertical column of TextViews is built in code, registered
 * with the ad and swapped into the container. The calling activity must have a LinearLayout with
 * id nativeAdContainer.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;

/**
 * Loads a native ad into the screen's nativeAdContainer. When none loads, the container stays
 * empty.
 */
public class AdsLoad {

    /**
     * The larger ad: headline and body.
     */
    public static void showGOOGLEAdvance(Activity activity) {
        loadNativeAd(activity, true);
    }

    /**
     * The small ad: headline only.
     */
    public static void showGOOGLEAdvanceSamll(Activity activity) {
        loadNativeAd(activity, false);
    }

    private static void loadNativeAd(final Activity activity, final boolean withBody) {
        // Looked up before the request, so the listener fills this screen's container when the ad
        // arrives later.
        final LinearLayout container = activity.findViewById(R.id.nativeAdContainer);
        AdLoader adLoader = new AdLoader.Builder(activity, SplashLaunchActivity.Google_native)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        LinearLayout content = new LinearLayout(activity);
                        content.setOrientation(LinearLayout.VERTICAL);
                        TextView headline = new TextView(activity);
                        headline.setText(unifiedNativeAd.getHeadline());
                        content.addView(headline);
                        // Registering the headline and body views tells the ad view which of its
                        // views show these assets.
                        adView.setHeadlineView(headline);
                        if (withBody) {
                            TextView body = new TextView(activity);
                            body.setText(unifiedNativeAd.getBody());
                            content.addView(body);
                            adView.setBodyView(body);
                        }
                        adView.addView(content);
                        adView.setNativeAd(unifiedNativeAd);
                        // Clearing first keeps a single ad in the container when a later load
                        // lands on the same screen.
                        container.removeAllViews();
                        container.addView(adView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
