/*
 * Package-private class whose constructor takes a font name and a Typeface; instances keep no
 * fields.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker;

import android.graphics.Typeface;

class CustomTypefaceSpan {
    public CustomTypefaceSpan(String font_regular, Typeface castilianoFont) {
        
    }
}
