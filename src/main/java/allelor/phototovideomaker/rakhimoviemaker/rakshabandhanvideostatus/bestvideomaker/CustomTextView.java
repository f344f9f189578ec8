/*
 * Defines a TextView that loads its typeface from an asset path. When it is inflated from XML, the
 * path comes from the first attribute of the CustomTextView styleable. The context-only
 * constructor keeps the default font. Any exception while loading, such as a missing asset, is
 * caught and reported as false, and the current typeface stays.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        setCustomFont(ctx, typedArray.getString(0));
        // Returns the TypedArray once the string has been read, as obtainStyledAttributes
        // requires.
        typedArray.recycle();
    }

    public boolean setCustomFont(Context ctx, String asset) {
        try {
            setTypeface(Typeface.createFromAsset(ctx.getAssets(), asset));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
