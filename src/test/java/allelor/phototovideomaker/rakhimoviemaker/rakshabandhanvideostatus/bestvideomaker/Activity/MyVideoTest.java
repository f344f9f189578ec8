/*
 * Robolectric tests of RS_MyVideoActivity against two empty .mp4 files and one .txt in the app's
 * Downloads folder. Only the videos may be listed. A row's play and share intents must give other
 * apps a readable content URI for that row's file. Delete must remove the file only after OK and
 * then restart the screen.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Glob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {
    private File first;
    private File second;
    private RS_MyVideoActivity screen;
    private View row;

    // FileProvider keeps the roots it found in a static map, but each test has its own storage.
    @After
    public void forgetProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Before
    public void putTwoVideos() throws Exception {
        // The cache is also cleared before each test, so roots cached by an earlier test class do
        // not point at another storage directory.
        forgetProviderRoots();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // As on a device, Downloads lies in the external storage that GenericFileProvider serves.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // This is the folder CreateVideoService writes its videos to.
        File folder = new File(downloads, Glob.app_name);
        folder.mkdirs();
        first = new File(folder, "one.mp4");
        second = new File(folder, "two.mp4");
        first.createNewFile();
        second.createNewFile();
        // A non-video file that the list must leave out, which leaves two rows.
        new File(folder, "notes.txt").createNewFile();
        screen = Robolectric.setupActivity(RS_MyVideoActivity.class);
        // Runs whatever the activity queued on the main thread before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rvImages);
        assertEquals(2, list.getAdapter().getItemCount());
        // The test does not fix which video row 0 shows, so later checks accept either file.
        row = list.findViewHolderForAdapterPosition(0).itemView;
    }

    private File rowVideo() throws Exception {
        row.findViewById(R.id.pl).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals("video/mp4", play.getType());
        return readable(play, play.getData());
    }

    // Another app gets the video as a content URI that the intent lets it read.
    private File readable(Intent intent, Uri uri) throws Exception {
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening a stream through the content resolver fails unless the provider serves the URI.
        screen.getContentResolver().openInputStream(uri).close();
        // The URI path minus its /external_files root, joined to external storage, gives the file;
        // e.g. /external_files/Download/<Glob.app_name>/one.mp4 maps to
        // Download/<Glob.app_name>/one.mp4 there.
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().replace("/external_files", ""));
    }

    @Test
    public void listsOnlyTheVideosAndPlaysAndSharesARow() throws Exception {
        File video = rowVideo();
        // Canonical paths compare the files however each path was built.
        List<String> videos = Arrays.asList(first.getCanonicalPath(), second.getCanonicalPath());
        assertTrue(videos.contains(video.getCanonicalPath()));

        row.findViewById(R.id.share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share must point at the same file as play.
        assertEquals(video, readable(share, (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));

        screen.findViewById(R.id.ivBack).performClick();
        assertEquals(RS_Main2Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletesTheRowsVideoAfterOkOnly() throws Exception {
        File video = rowVideo();
        row.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work queued by the dialog click run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.exists());
        assertNull(shadowOf(screen).getNextStartedActivity());

        row.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        // Only the row's file is deleted; the other video remains.
        assertTrue(first.exists() || second.exists());
        // After the delete, the screen starts itself again.
        assertEquals(RS_MyVideoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
