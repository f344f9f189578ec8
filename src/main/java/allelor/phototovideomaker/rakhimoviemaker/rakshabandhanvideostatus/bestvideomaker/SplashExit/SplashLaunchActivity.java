/*
 * Launch entry: it checks the connection through Global_class, then opens ad_StartingActivity and
 * finishes, so back from the start screen does not return here.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.Global_class;

/**
 * The launcher. It holds the ad settings that every screen reads, then opens the start screen.
 */
public class SplashLaunchActivity extends AppCompatActivity {
    // Google's published sample ad unit ids, for interstitial and native advanced.
    public static String Google_inter = "ca-app-pub-3940256099942544/1033173712";
    public static String Google_native = "ca-app-pub-3940256099942544/2247696110";
    // An interstitial is shown on the call that finds ShowAdscount at GoogleADCount.
    public static int ShowAdscount = 0;
    /**
     * Both counters are static and mutable, so they reset only when the process starts again.
     */
    public static int GoogleADCount = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global_class.CheckInternetConnection(this);
        startActivity(new Intent(this, ad_StartingActivity.class));
        finish();
    }
}
