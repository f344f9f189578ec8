/*
 * Checks the preview screen under Robolectric. A video path handed in EXTRA_TEXT must reach the
 * video view, and the view must be started once setup settles. Pausing the activity must pause the
 * view and keep the position reached by the earlier seekTo in mSeekPosition. The back control must
 * start RS_Main2Activity and finish the preview. Playback states are read from the view's shadow,
 * so no real decoding happens.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.universalvideoview.UniversalVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Test
    public void playsTheHandedPathAndKeepsPositionOnPause() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RS_PreviewActivityRS.class)
                .putExtra(Intent.EXTRA_TEXT, "/sdcard/Download/video.mp4");
        ActivityController<RS_PreviewActivityRS> controller = Robolectric.buildActivity(RS_PreviewActivityRS.class, intent).setup();
        // Runs the main-looper tasks queued during setup, so the started state asserted below is
        // the one the activity settles in.
        shadowOf(Looper.getMainLooper()).idle();
        RS_PreviewActivityRS preview = controller.get();
        UniversalVideoView video = preview.findViewById(R.id.videoView);
        assertEquals("/sdcard/Download/video.mp4", shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        video.seekTo(1500);
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        // controller.pause() runs onPause, which must have copied the view's current position
        // (1500, from the seekTo above) into mSeekPosition.
        assertEquals(1500, preview.mSeekPosition);

        preview.findViewById(R.id.back).performClick();
        assertEquals(RS_Main2Activity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }
}
