/*
 * Robolectric tests of picking and editing pictures. The selection screen must group pictures by
 * folder, skip dot folders and non-pictures, toggle picks and refuse to go on with none. The edit
 * screen must swap in a sticker result at the tapped position, then start ImageCreatorService and
 * open ProgressActivity.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model.ImageData;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service.ImageCreatorService;

@RunWith(RobolectricTestRunner.class)
public class PickAndEditTest {

    /**
     * Creates empty files under external storage; only the names and folders matter to the scan.
     */
    private static void put(String folder, String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        for (String name : names) {
            new File(dir, name).createNewFile();
        }
    }

    @Test
    public void selectionShowsPicturesPerFolderAndPicks() throws Exception {
        put("DCIM/Camera", "a.jpg", "notes.txt");
        // The upper-case .JPEG still counts, as the count of 2 below shows.
        put("Pictures/Party", "b.png", "c.JPEG");
        // A dot folder that must not be offered, which leaves two folders.
        put(".thumbnails", "d.jpg");
        RS_Main2Activity home = Robolectric.setupActivity(RS_Main2Activity.class);
        home.findViewById(R.id.btnCreateVideo).performClick();
        RS_ImageSelectionActivity selection = Robolectric.buildActivity(RS_ImageSelectionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        ListView folders = selection.findViewById(R.id.lvFolders);
        GridView pictures = selection.findViewById(R.id.gvImages);
        assertEquals(2, folders.getAdapter().getCount());
        // Folders are shown by name, not by path, and the first is selected at start, showing its
        // one picture.
        assertEquals("Camera", folders.getAdapter().getItem(0));
        assertEquals(1, pictures.getAdapter().getCount());
        // The arguments are view, position and id; position 1 is Pictures/Party.
        folders.performItemClick(null, 1, 1);
        assertEquals(2, pictures.getAdapter().getCount());

        selection.findViewById(R.id.btnNext).performClick();
        assertEquals("Please pick at least one picture", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(selection).getNextStartedActivity());

        // Picking 1, then 0, then 1 again unpicks 1 and leaves only picture 0.
        pictures.performItemClick(null, 1, 1);
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 1, 1);
        assertEquals(1, MyApplication.getInstance().selectedImages.size());
        assertEquals(((ImageData) pictures.getAdapter().getItem(0)).imagePath, MyApplication.getInstance().selectedImages.get(0).imagePath);
        // The counter label follows the pick count.
        assertEquals("1 picked", ((TextView) selection.findViewById(R.id.tvCount)).getText().toString());
        selection.findViewById(R.id.btnNext).performClick();
        assertEquals(RS_ImageEditActivity.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editScreenTakesTheStickerResultAndCreatesVideo() {
        MyApplication application = MyApplication.getInstance();
        // Seeds the shared selection directly instead of going through the picker.
        application.selectedImages.add(new ImageData("/pictures/a.jpg"));
        application.selectedImages.add(new ImageData("/pictures/b.jpg"));
        RS_ImageEditActivity edit = Robolectric.setupActivity(RS_ImageEditActivity.class);

        ((GridView) edit.findViewById(R.id.gvSelected)).performItemClick(null, 1, 1);
        // Tapping a picture starts the sticker screen for a result and passes the picture's index
        // as position.
        Intent sticker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(RS_StickerActivity.class.getName(), sticker.getComponent().getClassName());
        assertEquals(1, sticker.getIntExtra("position", -1));
        // The returned ImgPath replaces the path at that index only; index 0 keeps its path.
        shadowOf(edit).receiveResult(sticker, Activity.RESULT_OK, new Intent().putExtra("ImgPath", "/edited/b.jpeg"));
        assertEquals("/pictures/a.jpg", application.selectedImages.get(0).imagePath);
        assertEquals("/edited/b.jpeg", application.selectedImages.get(1).imagePath);

        edit.findViewById(R.id.btnCreate).performClick();
        // ImageCreatorService renders from selectedImages, so the edited path is the one it will
        // draw.
        assertEquals(ImageCreatorService.class.getName(), shadowOf(edit).getNextStartedService().getComponent().getClassName());
        assertEquals(ProgressActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
