/*
 * Home screen that sends the user to video creation, to the saved-video list, to the store
 * listing, to a share sheet or to the policy page. The create and my-video taps both play a bounce
 * animation. When SplashLaunchActivity.Google_inter is non-null, they open the next screen only
 * from the interstitial's dismiss callback; otherwise they open it at once. Before creating, the
 * activity checks whether CreateVideoService or ImageCreatorService is still running, and if so it
 * hands over to ProgressActivity and closes itself. The large native ad is shown only when
 * SplashLaunchActivity.Google_native was already loaded.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Glob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.ad_StartingActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.AdsLoad;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.Global_class;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.InterstitialUtilitiesAdmob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service.CreateVideoService;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service.ImageCreatorService;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.view.MyBounceInterpolator;

public class RS_Main2Activity extends AppCompatActivity {
    public ImageView btnCreateVideo;
    public ImageView btnViewVideo;
    LinearLayout btn_rate, btn_share, btn_policy;

    String googlePlayMissingMessage = "You don't have Google Play installed";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main2);
        // The ad call is skipped entirely when no native ad was loaded earlier, so the layout
        // shows without it.
        if (SplashLaunchActivity.Google_native != null) {
            AdsLoad.showGOOGLEAdvance(this);
        }
        btnCreateVideo = findViewById(R.id.btnCreateVideo);
        btnCreateVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RS_Main2Activity.this.callnext();
            }
        });
        this.btnViewVideo = findViewById(R.id.btnViewVideo);
        this.btnViewVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RS_Main2Activity.this.callmycreation();
            }
        });

        btn_rate = findViewById(R.id.btn_rate);
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String packageName = getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(RS_Main2Activity.this.getApplicationContext(), RS_Main2Activity.this.googlePlayMissingMessage, Toast.LENGTH_LONG).show();
                }                }
        });

        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               share();
            }
        });

        btn_policy = findViewById(R.id.btn_policy);
        btn_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Global_class.policylink in whichever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Global_class.policylink)));
            }
        });
    }

    /**
     * Decodes the bundled banner drawable, inserts it into the shared MediaStore images collection
     * and shares the resulting content URI together with text built from the app name and link;
     * every tap inserts another copy of the image.
     */
    private void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Created By :" +
                Glob.app_link);
        // insertImage returns the new row's URI as a string, and Uri.parse turns it back into the
        // Uri that EXTRA_STREAM expects.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.banner), null, null)));
        // Wrapping the intent in a chooser makes the system show the target list on every share
        // instead of reusing a default app.
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    /**
     * Opens the saved-video list, after the interstitial when one is loaded, with the same bounce
     * feedback as the create button.
     */
    private void callmycreation() {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2d, 20.0d);
        myAnim.setInterpolator(interpolator);
        this.btnViewVideo.startAnimation(myAnim);
        // Navigation sits inside onDismiss so the list opens only once the ad has closed; with no
        // loaded ad, the else branch navigates immediately.
        if (SplashLaunchActivity.Google_inter != null) {

            InterstitialUtilitiesAdmob.create().showAdsAdmob(this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                @Override
                public void onDismiss() {
                    startActivity(new Intent(RS_Main2Activity.this, RS_MyVideoActivity.class));
                }
            });
        } else {
            startActivity(new Intent(RS_Main2Activity.this, RS_MyVideoActivity.class));
        }
    }

    private void callnext() {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2d, 20.0d);
        myAnim.setInterpolator(interpolator);
        this.btnCreateVideo.startAnimation(myAnim);
        // A running render service means a video is still being built, so the user goes to its
        // progress screen instead. overridePendingTransition(0, 0) removes the switch animation,
        // and finish() drops this screen from the back stack.
        if (isVideoInprocess()) {
            startActivity(new Intent(this, ProgressActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return;
        }

        // Both branches start RS_ImageSelectionActivity and then call getFolderList, in that
        // order, so the folder scan is requested whether or not an ad was shown.
        if (SplashLaunchActivity.Google_inter != null) {

            InterstitialUtilitiesAdmob.create().showAdsAdmob(this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                @Override
                public void onDismiss() {
                    startActivity(new Intent(RS_Main2Activity.this, RS_ImageSelectionActivity.class));
                    MyApplication.getInstance().getFolderList();
                }
            });
        } else {
            startActivity(new Intent(RS_Main2Activity.this, RS_ImageSelectionActivity.class));
            MyApplication.getInstance().getFolderList();
        }

    }

    /**
     * True when either of the two video-building services is running.
     */
    private boolean isVideoInprocess() {
        return MyApplication.isMyServiceRunning(this, CreateVideoService.class) || MyApplication.isMyServiceRunning(this, ImageCreatorService.class);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and ad_StartingActivity is then started in its
        // place.
        super.onBackPressed();
        startActivity(new Intent(RS_Main2Activity.this, ad_StartingActivity.class));
    }
}
