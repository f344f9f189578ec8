// Stand-in for com.universalvideoview (not served by any registry here): the platform's
// MediaController, placed in a layout.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * The library's controller is its own FrameLayout, but this one is the platform MediaController.
 */
public class UniversalMediaController extends MediaController {

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
