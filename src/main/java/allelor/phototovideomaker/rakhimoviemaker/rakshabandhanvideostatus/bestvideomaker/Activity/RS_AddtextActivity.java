/*
 * Collects a sticker's text and style and returns them to the screen that started this one for a
 * result. onCreate fills four spinners from StaticData name arrays through spinner(). The Done
 * listener packs the text, the spinner positions and the switch states into the result intent,
 * then finishes. Nothing is returned until the trimmed text is non-empty.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil.StaticData;

/**
 * Text, colour, typeface, pattern and colour combination for a new text sticker. Done returns
 * them with the names that RS_StickerActivity.onActivityResult reads.
 */
public class RS_AddtextActivity extends AppCompatActivity {
    private EditText etText;
    private Spinner spColor, spTypeface, spPattern, spShader;
    private Switch swPattern, swShader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtext);
        etText = findViewById(R.id.etText);
        // Each spinner lists a StaticData name array, and its selected position later indexes the
        // matching value array, so both arrays must keep the same length and order.
        spColor = spinner(R.id.spColor, StaticData.arrTextColorName);
        spTypeface = spinner(R.id.spTypeface, StaticData.arrTextTypeface);
        spPattern = spinner(R.id.spPattern, StaticData.arrPatternName);
        spShader = spinner(R.id.spShader, StaticData.arrColorCombinationName);
        swPattern = findViewById(R.id.swPattern);
        swShader = findViewById(R.id.swShader);

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, which keeps the screen open
                // with a toast; "  Hi " is returned as "Hi".
                String text = etText.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(RS_AddtextActivity.this, "Please enter some text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("TEXT", text);
                // Only the colour is resolved here to its value; the other choices travel as
                // positions for the receiver to look up.
                data.putExtra("TEXT_COLOR", StaticData.arrTextColor[spColor.getSelectedItemPosition()]);
                data.putExtra("TEXT_TYPEFACE_POS", spTypeface.getSelectedItemPosition());
                data.putExtra("TEXT_PATTERN_POS", spPattern.getSelectedItemPosition());
                data.putExtra("TEXT_PATTERN_ENABLED", swPattern.isChecked());
                data.putExtra("TEXT_SHADER_POS", spShader.getSelectedItemPosition());
                data.putExtra("TEXT_SHADER_ENABLED", swShader.isChecked());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Binds items to the spinner with this id, using the platform's simple item and dropdown
     * layouts, and returns the spinner so onCreate can keep it in a field.
     */
    private Spinner spinner(int id, String[] items) {
        Spinner spinner = findViewById(id);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return spinner;
    }
}
