/*
 * Shows a progress screen while a video is being built, then opens the preview screen with the
 * finished file's path. In onResume the activity registers itself as the application's progress
 * receiver, and in onStop it clears that registration. Image and video frame updates arrive as
 * percentages. They are mapped onto one 0–100 bar, where the image stage fills the first quarter
 * and the video stage fills the rest. When onProgressFinish delivers the path, it is stored in a
 * field, the message views are swapped, and loadVideoPlay optionally shows an interstitial before
 * starting the preview.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.AdsLoad;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.InterstitialUtilitiesAdmob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.ActivityAnimUtil;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.CircularFillableLoaders;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.OnProgressReceiver;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service.CreateVideoService;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.view.FreshDownloadView;

public class ProgressActivity extends AppCompatActivity implements OnProgressReceiver ,allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.OnProgressReceiver{

    /**
     * Assigned in onCreate, which runs before onResume, so it is already set when onResume
     * registers the receiver.
     */
    private MyApplication application;
    private CircularFillableLoaders circularProgress;
    /**
     * Kept as a field because the interstitial's dismiss callback reads it later, after
     * onProgressFinish has returned.
     */
    private String videoPath;
    private UnifiedNativeAd nativeAd;
    private FreshDownloadView freshDownloadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_progress1);

        // The small native ad is shown only when a native ad object is already held statically by
        // the splash screen.
        if (SplashLaunchActivity.Google_native != null) {


            AdsLoad.showGOOGLEAdvanceSamll(this);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for the whole render, so the screen does not sleep while the
        // user waits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        application = MyApplication.getInstance();

        bindView();
    }
    private TextView tv_click_here,tvMsg;

    private void bindView() {
        freshDownloadView = findViewById(R.id.freshDownloadView1);
        circularProgress = findViewById(R.id.circularProgress);
        tv_click_here = findViewById(R.id.tv_click_here);
        tvMsg = findViewById(R.id.tvMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        application.setOnProgressReceiver(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        // Registering null means this stopped activity is not the receiver until onResume
        // registers it again.
        application.setOnProgressReceiver(null);
        MyApplication.isMyServiceRunning(this, CreateVideoService.class);
    }
    @Override
    public void onProgressFinish(String videoPath) {
        this.videoPath = videoPath;
        tv_click_here.setVisibility(View.VISIBLE);
        tvMsg.setVisibility(View.GONE);
        // The path must be stored before this call, because both branches of loadVideoPlay put the
        // field into the intent.
        loadVideoPlay();
    }

    @Override
    public void onVideoProgressFrameUpdate(final float progress) {
        if(circularProgress != null) {
            // Progress callbacks may come from a worker thread, and runOnUiThread moves the view
            // update onto the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Maps video progress onto 25–100 of the bar; for example, progress 40 gives
                    // 75*40/100 + 25 = 55.
                    freshDownloadView.upDateProgress((int) ((75 * progress / 100) + 25));

                }
            });
        }
    }


    // Linearly interpolates each ARGB channel from startValue to endValue by fraction.
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int startA = Color.alpha(startValue.intValue());
        int endA = Color.alpha(endValue.intValue());
        int startR = Color.red(startValue.intValue());
        int endR = Color.red(endValue.intValue());
        int startG = Color.green(startValue.intValue());
        int endG = Color.green(endValue.intValue());
        int startB = Color.blue(startValue.intValue());
        int endB = Color.blue(endValue.intValue());
        // Each channel is truncated toward zero; for example, red from 0 to 255 at fraction 0.5
        // gives 0 + (int) 127.5 = 127.
        return Color.argb(startA + (int) ((endA - startA) * fraction), startR + (int) ((endR - startR) * fraction),
                startG + (int) ((endG - startG) * fraction), startB + (int) ((endB - startB) * fraction));
    }

    @Override
    public void onImageProgressFrameUpdate(final float progress) {
        if(circularProgress != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Maps image progress onto 0–25 of the bar; for example, progress 60 gives
                    // 25*60/100 = 15, and 100 gives 25.
                    int progress1 = (int) ((25 * progress / 100));
    circularProgress.setProgress(progress1);
    freshDownloadView.upDateProgress(progress1);
                }
            });
        }
    }

    @Override
    public void onImageProgressUpdate(int progress) {

    }

    @Override
    public void onVideoProgressUpdate(int progress) {

    }
    private void loadVideoPlay() {

        // With an interstitial loaded, the preview starts only after the ad is dismissed;
        // otherwise it starts at once with the same extra.
        if (SplashLaunchActivity.Google_inter != null) {

            InterstitialUtilitiesAdmob.create().showAdsAdmob(this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                @Override
                public void onDismiss() {
                    Intent intent = new Intent(ProgressActivity.this, RS_PreviewActivityRS.class);
                    intent.putExtra(Intent.EXTRA_TEXT, videoPath);
                    ActivityAnimUtil.startActivitySafely(circularProgress, intent);
                }
            });

        } else {
            Intent intent = new Intent(this, RS_PreviewActivityRS.class);
            intent.putExtra(Intent.EXTRA_TEXT, videoPath);
            ActivityAnimUtil.startActivitySafely(circularProgress, intent);
        }
    }
    /**
     * Leaves the body empty and skips super, so Back does not close this screen during rendering.
     */
    @Override
    public void onBackPressed() {

    }

}
