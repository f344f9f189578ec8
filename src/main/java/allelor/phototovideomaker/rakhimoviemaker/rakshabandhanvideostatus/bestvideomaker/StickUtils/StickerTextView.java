/*
 * Renders one line of text as a sticker, sized to fit its view on every draw. The setters only
 * store state and invalidate. onDraw picks the text size and the shader, draws the text centred,
 * then lets StickerView draw its controls over it.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil.StaticData;

/**
 * A draggable text. Its letters are filled with the chosen pattern when that is enabled, else
 * with the chosen colour combination when that is enabled, else with the text colour.
 */
public class StickerTextView extends StickerView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Shader patternShader;
    private int[] colorCombination;

    public StickerTextView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void settext(String text) {
        this.text = text;
        setContentDescription(text);
        invalidate();
    }

    public void settextcolor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void settypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setshader(int position, boolean enabled) {
        // Decodes the pattern bitmap on each call and tiles it both ways, so text larger than the
        // bitmap repeats it.
        patternShader = enabled ? new BitmapShader(BitmapFactory.decodeResource(getResources(), StaticData.arrPattern[position]),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) : null;
        invalidate();
    }

    public void setColorCombinationShaderAddText(int position, boolean enabled) {
        colorCombination = enabled ? StaticData.arrColorCombination[position] : null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - 2 * CONTROL_SIZE;
        float height = getHeight() - 2 * CONTROL_SIZE;
        // Starts at half the inner height and shrinks in proportion when the text is too wide. In
        // a 300 by 300 view the inner box is 220, giving size 110; text measuring 440 wide is
        // scaled to 55.
        paint.setTextSize(height / 2);
        float textWidth = paint.measureText(text);
        if (textWidth > width) {
            paint.setTextSize(paint.getTextSize() * width / textWidth);
        }
        if (patternShader != null) {
            paint.setShader(patternShader);
        } else if (colorCombination != null) {
            // The gradient spans the inner height from top to bottom and is rebuilt on each draw,
            // since the height may change; null positions spread the colours evenly.
            paint.setShader(new LinearGradient(0, CONTROL_SIZE, 0, CONTROL_SIZE + height, colorCombination, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
        }
        // Subtracting the mean of ascent and descent puts the middle of the glyphs, not the
        // baseline, at the view's centre.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        super.onDraw(canvas);
    }
}
