/*
 * Draws a drawable as sticker content, then lets StickerView add its edit decoration on top.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A draggable sticker showing a drawable.
 */
public class ClipArt extends StickerView {
    private final Drawable drawable;

    public ClipArt(Context context, Drawable drawable) {
        super(context);
        this.drawable = drawable;
    }

    public void disableAll() {
        setControlItemsHidden();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset keeps the image clear of the control band: a 300 by 300 view draws it at 220
        // by 220.
        drawable.setBounds(CONTROL_SIZE, CONTROL_SIZE, getWidth() - CONTROL_SIZE, getHeight() - CONTROL_SIZE);
        drawable.draw(canvas);
        super.onDraw(canvas);
    }
}
