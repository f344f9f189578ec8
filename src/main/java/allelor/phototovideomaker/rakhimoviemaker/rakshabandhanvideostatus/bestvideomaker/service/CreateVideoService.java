/*
 * Turns the numbered JPEG frames in FileUtils.TEMP_FRAME_DIRECTORY into one video. It sorts the
 * files by name, decodes each one, feeds it to a jcodec AndroidSequenceEncoder as a run of
 * identical frames, then deletes it. Progress for each picture goes to MyApplication's current
 * receiver from this worker thread, while the finished path is posted to the main thread. When the
 * folder is empty nothing is written and no callback fires.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.jcodec.api.android.AndroidSequenceEncoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Glob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.OnProgressReceiver;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.libffmpeg.FileUtils;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;

/**
 * Encodes the frames of ImageCreatorService, each shown for two seconds, into a new .mp4 in
 * Downloads/<Glob.app_name>/, then reports its path on the main thread. The frames go.
 */
public class CreateVideoService extends IntentService {
    private static final int FRAME_RATE = 10;
    /**
     * Twenty encoded frames at 10 per second make up each picture's share, so three pictures give
     * 60 frames and a six-second video.
     */
    private static final int FRAMES_PER_IMAGE = 2 * FRAME_RATE;

    public CreateVideoService() {
        super("CreateVideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final MyApplication application = MyApplication.getInstance();
        File[] frames = FileUtils.TEMP_FRAME_DIRECTORY.listFiles();
        if (frames == null || frames.length == 0) {
            return;
        }
        // Files sort by path, and the zero-padded names frame_00000.jpg, frame_00001.jpg and so on
        // make this the order the pictures were picked in.
        Arrays.sort(frames);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Glob.app_name);
        folder.mkdirs();
        final File video = new File(folder, "Video_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
        try {
            AndroidSequenceEncoder encoder = AndroidSequenceEncoder.createSequenceEncoder(video, FRAME_RATE);
            for (int i = 0; i < frames.length; i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(frames[i].getAbsolutePath());
                for (int k = 0; k < FRAMES_PER_IMAGE; k++) {
                    encoder.encodeImage(bitmap);
                }
                bitmap.recycle();
                frames[i].delete();
                // The receiver is fetched again for every picture, so one set or cleared
                // mid-encode is honoured; with three pictures it receives 33.3, 66.7 and 100.
                OnProgressReceiver receiver = application.getOnProgressReceiver();
                if (receiver != null) {
                    receiver.onVideoProgressFrameUpdate((i + 1) * 100f / frames.length);
                }
            }
            encoder.finish();
        } catch (IOException e) {
            Log.e("CreateVideoService", "video not made", e);
            // The partial file is removed and the method returns before the finish callback, so
            // the receiver hears nothing more.
            video.delete();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnProgressReceiver receiver = application.getOnProgressReceiver();
                if (receiver != null) {
                    receiver.onProgressFinish(video.getAbsolutePath());
                }
            }
        });
    }
}
