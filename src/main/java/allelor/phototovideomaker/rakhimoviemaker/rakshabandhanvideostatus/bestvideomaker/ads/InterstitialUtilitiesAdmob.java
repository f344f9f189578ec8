/*
 * Paces AdMob interstitials through one shared instance and counters kept in SplashLaunchActivity.
 * loadAdsAdmob moves status to LOADING, then the load callbacks set it to LOADED with the ad or to
 * FAILED. A show call displays an ad only when ShowAdscount equals GoogleADCount; any other call
 * just adds one to the count. Example: with GoogleADCount 2 and ShowAdscount 0, the first two
 * calls raise the count to 1 and 2, the third tries to show, and a dismissed ad resets the count
 * to 0. After an ad closes or fails to show, a new one is loaded.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;

public class InterstitialUtilitiesAdmob {

    /**
     * Created lazily in create(); the method is synchronized, so concurrent first calls cannot
     * build two instances.
     */
    private static InterstitialUtilitiesAdmob instance;

    /**
     * status is NULL until the first load.
     */
    private final int NULL = 0;
    private final int LOADED = 1;
    private final int FAILED = 2;
    private final int LOADING = 3;

    private InterstitialAd mAds = null;
    /**
     * Read by the show methods to choose between showing, waiting for a load in progress, or
     * starting a new load.
     */
    private int status = NULL;

    private InterstitialUtilitiesAdmob() {
    }

    public static synchronized InterstitialUtilitiesAdmob create() {

        if (instance == null) {
            instance = new InterstitialUtilitiesAdmob();
        }

        return instance;
    }


    /**
     * Sets LOADING before the request, so show calls made meanwhile wait for this load instead of
     * starting another. MobileAds.initialize runs on every load.
     */
    public void loadAdsAdmob(Context context) {

        AdRequest request = new AdRequest.Builder().build();
        status = LOADING;


        MobileAds.initialize(context);

        // The ad unit id is read from SplashLaunchActivity.Google_inter each time a load starts.
        InterstitialAd.load(context, SplashLaunchActivity.Google_inter, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // mAds is replaced only on success. After a failure the old object stays, but the
                // FAILED status keeps it from being shown.
                mAds = interstitialAd;
                status = LOADED;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                status = FAILED;
            }
        });
    }

    public void showAdsAdmob(Activity activity, InterstitialDismiss listener) {

        // The equality test means an ad is tried only on the call where the count has reached
        // GoogleADCount.
        if (SplashLaunchActivity.ShowAdscount == SplashLaunchActivity.GoogleADCount) {

            if (mAds != null && status == LOADED) {
                mAds.show(activity);
                mAds.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Loading again at once means an ad is likely ready the next time the
                        // count reaches GoogleADCount.
                        loadAdsAdmob(activity);

                        if (listener != null) {
                            listener.onDismiss();
                        }
                        // The count resets only after a dismissed ad. After a show failure it
                        // stays at GoogleADCount, so the next call tries again with a new ad.
                        SplashLaunchActivity.ShowAdscount = 0;
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // The ad that failed is spent: a new one is loaded in its place.
                        loadAdsAdmob(activity);

                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }
                });
            } else {

                // A load is already running, so no second request is made and the caller goes on
                // without an ad.
                if (status == LOADING) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                } else {
                    // Reached with status NULL or FAILED. A load starts, the caller goes on at
                    // once, and the count stays the same, so the next call tries to show again.
                    loadAdsAdmob(activity);
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onDismiss();
            }
            // The count rises after onDismiss has run, so the listener still sees the old value.
            SplashLaunchActivity.ShowAdscount = SplashLaunchActivity.ShowAdscount + 1;
        }
    }


    /**
     * Uses the same pacing and reload rules as the listener version, for callers that need no
     * callback when the ad ends.
     */
    public void showAdsAdmob(Activity activity) {

        if (SplashLaunchActivity.ShowAdscount == SplashLaunchActivity.GoogleADCount) {

            if (mAds != null && status == LOADED) {
                mAds.show(activity);
                mAds.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadAdsAdmob(activity);

                        // Resetting the count starts the next interval of GoogleADCount calls
                        // without ads.
                        SplashLaunchActivity.ShowAdscount = 0;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        loadAdsAdmob(activity);
                    }
                });
            } else {

                if (status == LOADING) {
                    // an ad is already being loaded
                } else {
                    loadAdsAdmob(activity);
                }
            }


        } else {
            SplashLaunchActivity.ShowAdscount = SplashLaunchActivity.ShowAdscount + 1;
        }
    }


    /**
     * Called once for each call to the listener version of showAdsAdmob, either at once or when
     * the shown ad closes or fails to show.
     */
    public interface InterstitialDismiss {
        void onDismiss();
    }

}
