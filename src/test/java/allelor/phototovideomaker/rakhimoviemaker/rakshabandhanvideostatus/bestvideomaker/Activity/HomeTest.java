/*
 * Robolectric tests of RS_Main2Activity. Each button must start the screen or outside intent it
 * names, and a running ImageCreatorService must send video creation to ProgressActivity. A missing
 * store must show a toast, the title must load its font from assets, and the FileProvider must map
 * external-storage paths to content URIs.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.CustomTextView;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.ad_StartingActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.Global_class;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service.ImageCreatorService;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Clicks the view, then pops the next activity the shadow recorded, or null if there is none;
     * each call uses up one start.
     */
    private static Intent click(RS_Main2Activity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeButtonsStartWhatTheySay() throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        // An empty file with a picture extension is enough for the scan; allAlbum lists it under
        // its folder's absolute path.
        new File(pictures, "a.jpg").createNewFile();
        RS_Main2Activity home = Robolectric.setupActivity(RS_Main2Activity.class);

        assertEquals(RS_ImageSelectionActivity.class.getName(), click(home, R.id.btnCreateVideo).getComponent().getClassName());
        assertEquals(1, MyApplication.getInstance().allAlbum.get(pictures.getAbsolutePath()).size());
        assertEquals(RS_MyVideoActivity.class.getName(), click(home, R.id.btnViewVideo).getComponent().getClassName());
        // Rating opens the store page for this package through a market: URI.
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), click(home, R.id.btn_rate).getData());
        assertEquals(Uri.parse(Global_class.policylink), click(home, R.id.btn_policy).getData());

        // Sharing starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = click(home, R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Created By"));

        // Back finishes home and starts ad_StartingActivity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(ad_StartingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createVideoWhileRenderingOpensProgress() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), ImageCreatorService.class);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // This fake list of running services makes the service look busy rendering when home
        // checks.
        shadowOf(manager).setServices(Collections.singletonList(running));
        RS_Main2Activity home = Robolectric.setupActivity(RS_Main2Activity.class);

        assertEquals(ProgressActivity.class.getName(), click(home, R.id.btnCreateVideo).getComponent().getClassName());
        // Home finishes itself after it opens the progress screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateWithoutStoreShowsToast() {
        // With this set, starting an intent that no activity can handle throws; no market app
        // exists here, so the rate click must take its failure path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RS_Main2Activity home = Robolectric.setupActivity(RS_Main2Activity.class);

        home.findViewById(R.id.btn_rate).performClick();
        assertEquals(home.googlePlayMissingMessage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void titleTakesFontOfItsAttribute() {
        RS_Main2Activity home = Robolectric.setupActivity(RS_Main2Activity.class);
        // The layout's root is the first child of the content frame, and the title is the root's
        // first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        CustomTextView title = (CustomTextView) root.getChildAt(0);

        Typeface typeface = title.getTypeface();
        // The shadow keeps the asset path the font was loaded from, which matches
        // DejaVuSerif-Bold.ttf in StaticData.arrTextTypeface.
        assertEquals("style/DejaVuSerif-Bold.ttf", ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName());
    }

    @Test
    public void fileProviderServesExternalFiles() {
        File video = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // Only the path is mapped; the file is never created.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName() + ".provider", video);
        // The external_files segment names the provider's root for external storage, and the path
        // relative to that root follows it.
        assertEquals("content://" + RuntimeEnvironment.getApplication().getPackageName() + ".provider/external_files/clip.mp4", uri.toString());
    }
}
