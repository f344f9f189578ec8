/*
 * Checks what the sticker editor's done button saves. The test writes a 200 x 100 solid red PNG,
 * selects it, opens the editor on it and waits for the picture to show. It then taps done while
 * holding back the AsyncTask background work, so the screen can be changed before the save runs.
 * After the activity finishes, the returned ImgPath must lie in the temp image directory and
 * decode to the red picture with its transparent margins cut away. VideoCreationTest also reuses
 * idleUntil.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.libffmpeg.FileUtils;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model.ImageData;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;

/**
 * NATIVE graphics give real pixel data, which the compress, decode and getPixel checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerDoneTest {

    /**
     * Polls done up to 200 times, sleeping 50 ms each round (about 10 s in all) so other threads
     * can work. Each round also idles the main looper so results they post are delivered, and the
     * final assert fails the test if the condition never held.
     */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void doneSavesTheTrimmedFrameAsJpeg() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(Environment.getExternalStorageDirectory(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyApplication.getInstance().selectedImages.add(new ImageData(file.getAbsolutePath()));
        // The editor opens the selected image at "position", so 0 expects the red picture to be
        // the first entry in selectedImages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RS_StickerActivity.class).putExtra("position", 0);
        final RS_StickerActivity sticker = Robolectric.buildActivity(RS_StickerActivity.class, intent).setup().get();
        final ImageView image = sticker.findViewById(R.id.imgEditStickerText);
        // The picture loads asynchronously, and the done tap is only meaningful once the view has
        // a drawable.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() != null;
            }
        });

        // The frame is the one on screen at the tap, whatever changes before the file is written.
        final List<Runnable> background = new ArrayList<>();
        // Background AsyncTask runnables are collected instead of run, so the test decides when
        // the save happens.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                background.add(command);
            }
        });
        sticker.findViewById(R.id.done).performClick();
        image.setVisibility(View.INVISIBLE);
        // Assumes the tap queued the save as the first captured task. Running it only after hiding
        // the view shows that the frame was taken at the tap.
        background.get(0).run();
        // The result intent is read only after the activity is finishing, which comes after the
        // save's result is delivered.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sticker.isFinishing();
            }
        });
        String path = shadowOf(sticker).getResultIntent().getStringExtra("ImgPath");
        assertEquals(FileUtils.TEMP_IMG_DIRECTORY.getAbsolutePath(), new File(path).getParent());
        // Worked: the picture is 200 / 100 = 2.0 wide per high, and the 0.05 tolerance below
        // allows a pixel of rounding in the trimmed size, e.g. 720 x 361 gives 1.994.
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The red picture, fitted into the frame, without the transparent margins around it.
        assertEquals(2.0, saved.getWidth() / (double) saved.getHeight(), 0.05);
        // A height below the frame layout's shows that the empty bands above and below the fitted
        // picture were dropped.
        assertTrue(saved.getHeight() < sticker.findViewById(R.id.relativ).getHeight());
        // The centre colour is tested loosely, red above 200 and green below 50, because JPEG
        // compression shifts exact colours.
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 50);
    }
}
