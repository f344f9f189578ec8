/*
 * Writes one frame file per picture in MyApplication.selectedImages, in list order, and reports
 * progress per picture. It empties the frame folder before the first write. It starts
 * CreateVideoService only after the last write, because that service encodes whatever the folder
 * holds.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.OnProgressReceiver;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.libffmpeg.FileUtils;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model.ImageData;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil.StaticData;

/**
 * Draws each picked picture, fitted and centred, into a video frame, saves the frames in
 * FileUtils.TEMP_FRAME_DIRECTORY, then starts CreateVideoService.
 */
public class ImageCreatorService extends IntentService {
    // The preview's 720:405, made even for the encoder.
    public static final int VIDEO_WIDTH = 720;
    public static final int VIDEO_HEIGHT = 404;

    public ImageCreatorService() {
        super("ImageCreatorService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MyApplication application = MyApplication.getInstance();
        // A copy, so changes to the shared selection during rendering do not alter this run's
        // count or order.
        ArrayList<ImageData> images = new ArrayList<>(application.selectedImages);
        File folder = FileUtils.TEMP_FRAME_DIRECTORY;
        folder.mkdirs();
        File[] oldFrames = folder.listFiles();
        // Leftover frames from an earlier, longer run would otherwise be encoded into the new
        // video.
        if (oldFrames != null) {
            for (File oldFrame : oldFrames) {
                oldFrame.delete();
            }
        }
        for (int i = 0; i < images.size(); i++) {
            Bitmap frame = createFrame(images.get(i).imagePath);
            // Five-digit padding keeps name order equal to list order, e.g. frame_00002 before
            // frame_00010, up to 100000 pictures.
            File file = new File(folder, String.format(Locale.US, "frame_%05d.jpg", i));
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                // A failed write is logged and skipped, and the loop goes on with the next
                // picture.
                Log.e("ImageCreatorService", "frame not saved", e);
            }
            frame.recycle();
            OnProgressReceiver receiver = application.getOnProgressReceiver();
            if (receiver != null) {
                // With four pictures this reports 25, 50, 75 and 100.
                receiver.onImageProgressFrameUpdate((i + 1) * 100f / images.size());
            }
        }
        // It is started even for an empty selection; CreateVideoService then finds no frames and
        // returns.
        startService(new Intent(this, CreateVideoService.class));
    }

    private static Bitmap createFrame(String path) {
        Bitmap frame = Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        Bitmap picture = StaticData.decodeBitmapFromFile(path, VIDEO_WIDTH, VIDEO_HEIGHT);
        // A path that cannot be decoded leaves a plain black frame.
        if (picture != null) {
            // Fits the picture inside the frame: a 1000x500 picture gets min(0.72, 0.808) = 0.72
            // and becomes 720x360 in (0, 22, 720, 382), with black bars above and below. Smaller
            // pictures are scaled up the same way.
            float scale = Math.min((float) VIDEO_WIDTH / picture.getWidth(), (float) VIDEO_HEIGHT / picture.getHeight());
            float width = picture.getWidth() * scale;
            float height = picture.getHeight() * scale;
            RectF target = new RectF((VIDEO_WIDTH - width) / 2, (VIDEO_HEIGHT - height) / 2, (VIDEO_WIDTH + width) / 2, (VIDEO_HEIGHT + height) / 2);
            canvas.drawBitmap(picture, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
            picture.recycle();
        }
        return frame;
    }
}
