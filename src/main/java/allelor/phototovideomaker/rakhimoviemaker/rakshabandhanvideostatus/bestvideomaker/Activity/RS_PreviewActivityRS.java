/*
 * Full-width player built on UniversalVideoView with a UniversalMediaController attached. bindView
 * reads the path, wires the controller and registers this class for player callbacks. It also
 * posts a runnable that sizes the video area once layout has given it a width, and only that
 * runnable assigns the video path. onPause records the playback position while a video is playing,
 * and Back always returns to RS_Main2Activity.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.AdsLoad;

/**
 * Plays the video whose path arrives in the Intent.EXTRA_TEXT extra.
 */
public class RS_PreviewActivityRS extends RS_BaseActivity implements UniversalVideoView.VideoViewCallback {
    private LinearLayout adView;
    /**
     * Video area height derived from its measured width inside the posted sizing runnable.
     */
    int cachedHeight;
    UniversalMediaController mMediaController;
    /**
     * Playback position recorded by onPause; bindView seeks to it only when it is greater than
     * zero.
     */
    int mSeekPosition;
    View mVideoLayout;
    UniversalVideoView mVideoView;
    private LinearLayout nativeAdContainer;

    /**
     * Path read from the launching intent, or null when the extra is absent.
     */
    String videoOutput;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        if (SplashLaunchActivity.Google_native!=null){
            AdsLoad.showGOOGLEAdvance(this);
        }

        bindView();
    }

    private void bindView() {
        this.videoOutput = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        this.mVideoView = findViewById(R.id.videoView);
        this.mMediaController = findViewById(R.id.media_controller);
        this.mVideoLayout = findViewById(R.id.video_layout);
        this.mVideoView.setMediaController(this.mMediaController);
        setVideoAreaSize();
        this.mVideoView.setVideoViewCallback(this);
        if (this.mSeekPosition > 0) {
            this.mVideoView.seekTo(this.mSeekPosition);
        }
        this.mVideoView.start();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RS_PreviewActivityRS.this.onBackPressed();
            }
        });
    }

    private void setVideoAreaSize() {
        // post runs after the view has been laid out, so getWidth returns the real width; a width
        // of 1080 gives 1080 × 405 / 720 = 607.5, which the int cast truncates to 607.
        this.mVideoLayout.post(new Runnable() {
            public void run() {
                RS_PreviewActivityRS.this.cachedHeight = (int) ((RS_PreviewActivityRS.this.mVideoLayout.getWidth() * 405.0f) / 720.0f);
                ViewGroup.LayoutParams videoLayoutParams = RS_PreviewActivityRS.this.mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = RS_PreviewActivityRS.this.cachedHeight;
                RS_PreviewActivityRS.this.mVideoLayout.setLayoutParams(videoLayoutParams);
                RS_PreviewActivityRS.this.mVideoView.setVideoPath(RS_PreviewActivityRS.this.videoOutput);
                RS_PreviewActivityRS.this.mVideoView.requestFocus();
            }
        });
    }

    /**
     * The explicit finish and super.onBackPressed both close this screen once RS_Main2Activity has
     * been started.
     */
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), RS_Main2Activity.class));
        finish();
        super.onBackPressed();
    }

    /**
     * The position is saved only while playing, so a paused or idle player keeps the previous
     * value.
     */
    public void onPause() {
        if (this.mVideoView != null && this.mVideoView.isPlaying()) {
            this.mSeekPosition = this.mVideoView.getCurrentPosition();
            this.mVideoView.pause();
        }
        super.onPause();
    }

    /**
     * These callbacks implement UniversalVideoView.VideoViewCallback and are left empty, so player
     * events cause no extra handling here.
     */
    public void onStart(MediaPlayer mp) {
    }

    public void onBufferingStart(MediaPlayer mp) {
    }

    public void onBufferingEnd(MediaPlayer mp) {
    }

    /**
     * This overload takes a MediaPlayer and is the player callback; it is separate from the
     * lifecycle onPause above.
     */
    public void onPause(MediaPlayer mp) {
    }

    public void onScaleChange(boolean isFullscreen) {
    }
}
