/*
 * Adds only disableAll to StickerView, and disableAll forwards to the inherited
 * setControlItemsHidden.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.view;

import android.content.Context;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils.StickerView;

/**
 * A sticker that a shape would fill. Nothing creates one yet.
 */
public class ShapeView extends StickerView {

    public ShapeView(Context context) {
        super(context);
    }

    public void disableAll() {
        setControlItemsHidden();
    }
}
