/*
 * Tests the interstitial helper InterstitialUtilitiesAdmob and the native ad container against
 * StandIn, which fills a load only when a test asked for it. Each test first clears the helper
 * singleton and SplashLaunchActivity.ShowAdscount, then creates a plain Activity and a new helper.
 * show() calls showAdsAdmob, idles the main looper and checks how often the dismiss listener ran
 * and where the count stands. The last test checks the splash's status bar colour and
 * Global_class's offline toast.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity.RS_Main2Activity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity.RS_SmileyActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One-element array so the anonymous listener can increment the count.
     */
    private final int[] dismissed = new int[1];
    private final InterstitialUtilitiesAdmob.InterstitialDismiss listener = new InterstitialUtilitiesAdmob.InterstitialDismiss() {
        @Override
        public void onDismiss() {
            dismissed[0]++;
        }
    };
    private Activity activity;
    private InterstitialUtilitiesAdmob ads;

    // The helper and the count are process-wide: no test leaves an ad loaded for the others.
    @After
    public void forgetHelper() {
        // Reflection clears the private static instance, so create() in the next test builds a
        // fresh helper.
        ReflectionHelpers.setStaticField(InterstitialUtilitiesAdmob.class, "instance", null);
        SplashLaunchActivity.ShowAdscount = 0;
    }

    @Before
    public void freshHelper() {
        // Also run before each test, so state left by earlier tests in the same process cannot
        // leak in.
        forgetHelper();
        activity = Robolectric.setupActivity(Activity.class);
        ads = InterstitialUtilitiesAdmob.create();
    }

    private void show(int expectedDismissed, int expectedCount) {
        ads.showAdsAdmob(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expectedDismissed, dismissed[0]);
        assertEquals(expectedCount, SplashLaunchActivity.ShowAdscount);
    }

    @Test
    public void withoutFillTheListenerRunsAtOnceAndTheCountStops() {
        // Trace: without fill, the listener runs at once on each call while the count climbs 1, 2
        // and then holds at 2. After fillNextLoad, the next call still dismisses at once (4). The
        // following call shows the loaded ad and holds the listener back until
        // StandIn.dismissShownAd, which gives 5 and puts the count back to 0.
        show(1, 1);
        show(2, 2);
        show(3, 2);
        StandIn.fillNextLoad(null, null);
        show(4, 2);
        show(4, 2);
        StandIn.dismissShownAd();
        assertEquals(5, dismissed[0]);
        assertEquals(0, SplashLaunchActivity.ShowAdscount);
    }

    @Test
    public void failedShowKeepsTheCount() {
        // Starting at GoogleADCount puts the helper at its showing point. The listener still runs
        // on a failed show, and the count stays 2.
        SplashLaunchActivity.ShowAdscount = SplashLaunchActivity.GoogleADCount;
        StandIn.fillNextLoad(null, null);
        show(1, 2);
        StandIn.failNextShow();
        show(2, 2);
    }

    @Test
    public void nativeAdFillsTheContainerOnlyWhenLoaded() {
        // Only one load is filled. The home screen, set up first, takes it, so the picker's
        // container stays empty.
        StandIn.fillNextLoad("Rakhi sale", "Gifts for your sister");
        RS_Main2Activity home = Robolectric.setupActivity(RS_Main2Activity.class);
        RS_SmileyActivity picker = Robolectric.setupActivity(RS_SmileyActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Path into the inflated ad: the container, its first child, then that child's first
        // child, whose children 0 and 1 show the headline and the body.
        ViewGroup ad = (ViewGroup) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.nativeAdContainer)).getChildAt(0)).getChildAt(0);
        assertEquals("Rakhi sale", ((TextView) ad.getChildAt(0)).getText().toString());
        assertEquals("Gifts for your sister", ((TextView) ad.getChildAt(1)).getText().toString());
        assertEquals(0, ((ViewGroup) picker.findViewById(R.id.nativeAdContainer)).getChildCount());
    }

    @Test
    public void networkCheckColoursStatusBarOrWarns() {
        SplashLaunchActivity splash = Robolectric.setupActivity(SplashLaunchActivity.class);
        // With Robolectric's default connected network, the splash colours the status bar with
        // colorPrimary.
        assertEquals(ContextCompat.getColor(splash, R.color.colorPrimary), splash.getWindow().getStatusBarColor());

        // A null active network means offline; the check must then return false and show the
        // toast.
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Global_class.CheckInternetConnection(splash));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }
}
