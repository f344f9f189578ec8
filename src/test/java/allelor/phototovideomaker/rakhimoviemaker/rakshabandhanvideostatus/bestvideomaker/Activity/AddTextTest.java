/*
 * Robolectric tests of the done button in RS_AddtextActivity. A filled form must return RESULT_OK
 * with seven extras and finish; blank text must only raise a toast.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class AddTextTest {

    @Test
    public void doneReturnsTheSevenExtras() {
        // setupActivity drives the activity through create, start and resume, so its views and
        // listeners are ready.
        RS_AddtextActivity addText = Robolectric.setupActivity(RS_AddtextActivity.class);
        ((EditText) addText.findViewById(R.id.etText)).setText(" Rakhi ");
        ((Spinner) addText.findViewById(R.id.spColor)).setSelection(2);
        ((Spinner) addText.findViewById(R.id.spTypeface)).setSelection(1);
        ((Spinner) addText.findViewById(R.id.spPattern)).setSelection(2);
        ((Switch) addText.findViewById(R.id.swPattern)).setChecked(true);
        ((Spinner) addText.findViewById(R.id.spShader)).setSelection(1);
        addText.findViewById(R.id.btnDone).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(addText).getResultCode());
        Intent data = shadowOf(addText).getResultIntent();
        // The spaces around the text are trimmed before it is returned.
        assertEquals("Rakhi", data.getStringExtra("TEXT"));
        // Spinner position 2 maps to StaticData.arrTextColor[2].
        assertEquals(Color.RED, data.getIntExtra("TEXT_COLOR", 0));
        assertEquals(1, data.getIntExtra("TEXT_TYPEFACE_POS", 0));
        assertEquals(2, data.getIntExtra("TEXT_PATTERN_POS", 0));
        // The defaults given to getBooleanExtra here and below are the opposite of the expected
        // values, so these checks fail if the extra is missing.
        assertTrue(data.getBooleanExtra("TEXT_PATTERN_ENABLED", false));
        assertEquals(1, data.getIntExtra("TEXT_SHADER_POS", 0));
        assertFalse(data.getBooleanExtra("TEXT_SHADER_ENABLED", true));
        assertTrue(addText.isFinishing());
    }

    @Test
    public void emptyTextOnlyWarns() {
        RS_AddtextActivity addText = Robolectric.setupActivity(RS_AddtextActivity.class);
        ((EditText) addText.findViewById(R.id.etText)).setText("   ");
        addText.findViewById(R.id.btnDone).performClick();
        // Three spaces count as empty, so trimming comes before the check.
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        // The activity stays open for another try.
        assertFalse(addText.isFinishing());
    }
}
