/*
 * Checks that decodeBitmapFromResource picks the largest power-of-two sample size that keeps both
 * sides at least as large as requested.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class StaticDataTest {

    @Test
    public void sampleSizeIsLargestPowerOfTwoKeepingBothSides() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The banner is 480 x 240.
        Bitmap byWidth = StaticData.decodeBitmapFromResource(resources, R.drawable.banner, 100, 50);
        // Worked: for 100 x 50, a sample size of 4 gives 480 / 4 = 120 and 240 / 4 = 60, which
        // still fit. A sample size of 8 would give 60 x 30, so 4 is chosen.
        assertEquals(120, byWidth.getWidth());
        assertEquals(60, byWidth.getHeight());
        // For 50 x 100 the height decides: 240 / 2 = 120 fits but 240 / 4 = 60 does not, so the
        // width is 480 / 2 = 240.
        Bitmap byHeight = StaticData.decodeBitmapFromResource(resources, R.drawable.banner, 50, 100);
        assertEquals(240, byHeight.getWidth());
        // Asking for the full size gives sample size 1.
        Bitmap whole = StaticData.decodeBitmapFromResource(resources, R.drawable.banner, 480, 240);
        assertEquals(480, whole.getWidth());
    }
}
