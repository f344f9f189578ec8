/*
 * Runs the photo-to-video path end to end. Two solid pictures are selected and ProgressActivity is
 * opened; its progress receiver is wrapped so every frame update and the finish are logged in
 * reports before being passed on. ImageCreatorService runs until it reports both images, then the
 * CreateVideoService it starts runs until three more reports arrive. The test then checks the
 * progress bars, the emptied frame directory, the preview it starts and the MP4 written to
 * Downloads. The services are started by hand because Robolectric records started services without
 * running them.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ProgressBar;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.Codec;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Glob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.OnProgressReceiver;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.libffmpeg.FileUtils;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model.ImageData;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service.CreateVideoService;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service.ImageCreatorService;

/**
 * NATIVE graphics are needed so the JPEGs written and the frames drawn carry real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCreationTest {
    /**
     * Ordered log of receiver calls; the waits below count its entries, 2 after the image phase
     * and 5 in all.
     */
    private final List<String> reports = new ArrayList<>();

    /**
     * Writes a width x height JPEG of one colour and selects it; the file is named by the colour
     * value, so two picks never share a file. Pick order is picture order in the video, as the red
     * first frame shows.
     */
    private static void pick(int width, int height, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MyApplication.getInstance().selectedImages.add(new ImageData(file.getAbsolutePath()));
    }

    /**
     * create() and startCommand(0, 1) hand the intent to the IntentService's worker thread.
     * idleUntil then sleeps so that thread can work, and idles the main looper to deliver what it
     * posts.
     */
    private void run(Class<? extends android.app.IntentService> service, final Callable<Boolean> done) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), service);
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        StickerDoneTest.idleUntil(done);
    }

    @Test
    public void picturesBecomeAnH264VideoShownByProgressAndPreview() throws Exception {
        pick(600, 200, Color.RED);
        pick(100, 300, Color.BLUE);
        final ProgressActivity progress = Robolectric.setupActivity(ProgressActivity.class);
        // The receiver ProgressActivity installed is kept so the wrapper can forward to it and the
        // screen still updates. The integer progress calls are dropped and not logged.
        final OnProgressReceiver screen = MyApplication.getInstance().getOnProgressReceiver();
        MyApplication.getInstance().setOnProgressReceiver(new OnProgressReceiver() {
            public void onImageProgressUpdate(int value) {
            }

            public void onVideoProgressUpdate(int value) {
            }

            public void onProgressFinish(String path) {
                reports.add("done");
                screen.onProgressFinish(path);
            }

            public void onImageProgressFrameUpdate(float value) {
                reports.add("image " + value);
                screen.onImageProgressFrameUpdate(value);
            }

            public void onVideoProgressFrameUpdate(float value) {
                reports.add("video " + value);
                screen.onVideoProgressFrameUpdate(value);
            }
        });

        run(ImageCreatorService.class, new Callable<Boolean>() {
            public Boolean call() {
                return reports.size() == 2;
            }
        });
        // After the report "image 100.0" the circular bar reads 25, so the image phase fills only
        // a quarter of it.
        assertEquals(25, ((ProgressBar) progress.findViewById(R.id.circularProgress)).getProgress());
        // ImageCreatorService started CreateVideoService when it finished; this reads that
        // recorded start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CreateVideoService.class.getName(), next.getComponent().getClassName());
        run(CreateVideoService.class, new Callable<Boolean>() {
            public Boolean call() {
                return reports.size() == 5;
            }
        });
        assertEquals("[image 50.0, image 100.0, video 50.0, video 100.0, done]", reports.toString());
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.freshDownloadView1)).getProgress());
        // The frames written for encoding must be deleted once the video is made.
        assertEquals(0, FileUtils.TEMP_FRAME_DIRECTORY.list().length);

        Intent preview = shadowOf(progress).getNextStartedActivity();
        assertEquals(RS_PreviewActivityRS.class.getName(), preview.getComponent().getClassName());
        File video = new File(preview.getStringExtra(Intent.EXTRA_TEXT));
        // The video lands in a folder named Glob.app_name under the public Downloads directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Glob.app_name), video.getParentFile());
        DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video)).getVideoTrack().getMeta();
        assertEquals(Codec.H264, meta.getCodec());
        assertEquals(720, meta.getVideoCodecMeta().getSize().getWidth());
        assertEquals(404, meta.getVideoCodecMeta().getSize().getHeight());
        // Two pictures give 4.0 s, so each picture lasts 2 s.
        assertEquals(4.0, meta.getTotalDuration(), 0.01);
        // The red 600 x 200 picture fills the width, centred between black bars.
        Picture first = FrameGrab.getFrameFromFile(video, 0);
        // Worked: 600 x 200 scaled to 720 wide is 240 high, leaving (404 - 240) / 2 = 82 rows of
        // bar above and below. Plane 2 is the half-size Cr plane, 360 wide, so chroma row 101,
        // column 180 is luma row 202 at the centre, inside the red. jcodec stores samples as
        // signed bytes, so the strong red Cr reads above 100.
        assertTrue(first.getPlaneData(2)[101 * 360 + 180] > 100);
        // Luma row 20, column 360 lies in the top bar; in the signed form black luma sits near
        // -128.
        assertTrue(first.getPlaneData(0)[20 * 720 + 360] < -100);
    }
}
