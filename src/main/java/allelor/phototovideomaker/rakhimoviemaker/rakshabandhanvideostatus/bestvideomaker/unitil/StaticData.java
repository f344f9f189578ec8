/*
 * Holds the option tables of the add-text screen as parallel name and value arrays matched by
 * index. It also holds two decoders that read only the image size first, pick a sample size from
 * it, then decode the pixels at that reduced size.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

/**
 * The choices of the add-text screen, and bitmap decoding.
 */
public class StaticData {
    // Font files under assets/style/.
    public static final String[] arrTextTypeface = {"DejaVuSans.ttf", "DejaVuSerif-Bold.ttf", "DejaVuSansMono.ttf"};
    /**
     * Index i of the name array labels index i of the value array, e.g. position 2 is "Red" and
     * Color.RED.
     */
    public static final String[] arrTextColorName = {"White", "Black", "Red", "Yellow", "Blue"};
    public static final int[] arrTextColor = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.BLUE};
    public static final String[] arrPatternName = {"Pattern 1", "Pattern 2", "Pattern 3"};
    public static final Integer[] arrPattern = {R.drawable.pattern1, R.drawable.pattern2, R.drawable.pattern3};
    /**
     * Each entry is a pair of colours in the order its name gives, e.g. "Blue to cyan" is {BLUE,
     * CYAN}.
     */
    public static final String[] arrColorCombinationName = {"Red to yellow", "Blue to cyan", "Magenta to green"};
    public static final int[][] arrColorCombination = {{Color.RED, Color.YELLOW}, {Color.BLUE, Color.CYAN}, {Color.MAGENTA, Color.GREEN}};

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at least the
     * requested size.
     */
    public static Bitmap decodeBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * The same for a picture file.
     */
    public static Bitmap decodeBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Uses integer halving: a 4000x3000 file asked at 720x404 passes at 2 (2000x1500) and at 4
        // (1000x750), but stops at 8 because 500 < 720, so it returns 4.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
