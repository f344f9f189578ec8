/*
 * Covers the sticker editor and the smiley picker under Robolectric. Before each test, openEditor
 * adds one selected image, opens RS_StickerActivity on position 0 and keeps the 'relativ' layout
 * that stickers are added to. pickerResult drives a real RS_SmileyActivity to a result, which is
 * then handed back to the editor through the shadow's receiveResult as onActivityResult would get
 * it. The other tests tap the overlay list, the opacity bar and the flip buttons, and read view
 * state directly.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils.ClipArt;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils.StickerTextView;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model.ImageData;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private RS_StickerActivity sticker;
    /**
     * Layout that added stickers appear in; the tests compare its child count before and after.
     */
    private RelativeLayout relativ;

    @Before
    public void openEditor() {
        // No file exists at this path; the tests here look only at views, results and scale
        // values, never at the picture's pixels.
        MyApplication.getInstance().selectedImages.add(new ImageData("/pictures/a.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RS_StickerActivity.class).putExtra("position", 0);
        sticker = Robolectric.buildActivity(RS_StickerActivity.class, intent).setup().get();
        relativ = sticker.findViewById(R.id.relativ);
    }

    /**
     * Runs a separate smiley picker and returns the result intent it sets on done. categoryButton
     * 0 keeps the default category; any other id is clicked first to switch category.
     */
    private static Intent pickerResult(int categoryButton) {
        RS_SmileyActivity picker = Robolectric.buildActivity(RS_SmileyActivity.class).setup().get();
        if (categoryButton != 0) {
            picker.findViewById(categoryButton).performClick();
        }
        // Lets the grid adapter lay out its children, without which getChildAt(1) would have
        // nothing to click.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.gridview_smiley);
        // Chooses adapter position 1 (id 1), the second item, so both categories must report
        // position 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        picker.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void pickerReturnsCategoryAndPosition() {
        Intent first = pickerResult(0);
        // The default category is returned as "frame1", while the love button's category comes
        // back as "8".
        assertEquals("frame1", first.getStringExtra("CATAGORY_NAME"));
        assertEquals(1, first.getIntExtra("SELECT_SMILEY_POSITION", -1));
        Intent love = pickerResult(R.id.btn_loveSMILEY);
        assertEquals("8", love.getStringExtra("CATAGORY_NAME"));
        assertEquals(1, love.getIntExtra("SELECT_SMILEY_POSITION", -1));
    }

    @Test
    public void pickerAndAddTextResultsAddStickers() {
        // New stickers are appended, so the picker's ClipArt lands at index children and the text
        // sticker at children + 1.
        int children = relativ.getChildCount();
        sticker.findViewById(R.id.btnSticker).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(sticker).getNextStartedActivityForResult();
        // The sticker button starts the picker with request code 3, and the text button starts
        // RS_AddtextActivity with code 2. receiveResult delivers each result to the editor as
        // onActivityResult would.
        assertEquals(3, picker.requestCode);
        shadowOf(sticker).receiveResult(picker.intent, Activity.RESULT_OK, pickerResult(R.id.btn_loveSMILEY));
        assertTrue(relativ.getChildAt(children) instanceof ClipArt);

        sticker.findViewById(R.id.btnText).performClick();
        ShadowActivity.IntentForResult addText = shadowOf(sticker).getNextStartedActivityForResult();
        assertEquals(RS_AddtextActivity.class.getName(), addText.intent.getComponent().getClassName());
        assertEquals(2, addText.requestCode);
        // These extras mirror what the add-text screen returns: the text, a typeface index and a
        // pattern flag. The StickerTextView created from them exposes its text as its content
        // description.
        shadowOf(sticker).receiveResult(addText.intent, Activity.RESULT_OK, new Intent()
                .putExtra("TEXT", "Happy Rakhi").putExtra("TEXT_TYPEFACE_POS", 1).putExtra("TEXT_PATTERN_ENABLED", true));
        StickerTextView text = (StickerTextView) relativ.getChildAt(children + 1);
        assertEquals("Happy Rakhi", text.getContentDescription());
    }

    @Test
    public void overlayListSetsOverlayAndBarItsAlpha() {
        RecyclerView overlays = sticker.findViewById(R.id.recyclerView2);
        SeekBar opacity = sticker.findViewById(R.id.opacity);
        ImageView overlay = sticker.findViewById(R.id.selectedImage23);
        // The overlay list starts hidden; btn_overlay shows both the list and the opacity bar.
        assertEquals(View.INVISIBLE, overlays.getVisibility());
        sticker.findViewById(R.id.btn_overlay).performClick();
        assertEquals(View.VISIBLE, overlays.getVisibility());
        assertEquals(View.VISIBLE, opacity.getVisibility());

        // RecyclerView has no view holders until a layout pass runs, so
        // findViewHolderForAdapterPosition would return null without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        overlays.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(overlay.getDrawable());
        // The shadow records which resource built the drawable, which shows that item 2 sets
        // over2.
        assertEquals(R.drawable.over2, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        // Progress 90 must become image alpha 90, so the bar value reaches setImageAlpha unscaled.
        opacity.setProgress(90);
        assertEquals(90, overlay.getImageAlpha());
    }

    @Test
    public void flipTurnsThePicture() {
        ImageView picture = sticker.findViewById(R.id.imgEditStickerText);
        // The vertical button toggles scaleX and the horizontal button toggles scaleY, between 1
        // and -1. A second press of vertical restores 1, and no press closes the editor.
        sticker.findViewById(R.id.vertical).performClick();
        assertEquals(-1f, picture.getScaleX(), 0);
        sticker.findViewById(R.id.horizontal).performClick();
        assertEquals(-1f, picture.getScaleY(), 0);
        sticker.findViewById(R.id.vertical).performClick();
        assertEquals(1f, picture.getScaleX(), 0);
        assertFalse(sticker.isFinishing());
    }
}
