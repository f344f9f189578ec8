/*
 * Base for stickers: it sizes itself, follows the finger and draws its edit decoration. Subclasses
 * draw their content first and then call super.onDraw, so the decoration sits on top. inEdit
 * drives both the drawing and whether the delete corner reacts. lastX and lastY carry the finger's
 * raw screen position between touch events.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view that the user drags over the picture. While in edit it shows a border and, at its top
 * left corner, a delete control that removes it. Subclasses draw their content inside
 * CONTROL_SIZE of the edges.
 */
public class StickerView extends View {
    /**
     * The delete hit area is the CONTROL_SIZE square at the top left, and the border runs through
     * the middle of this band.
     */
    protected static final int CONTROL_SIZE = 40;
    /**
     * Size asked for when the parent leaves it open; resolveSize gives way to exact or smaller
     * limits.
     */
    private static final int DEFAULT_SIZE = 300;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inEdit = true;
    private boolean moved;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.WHITE);
        controlPaint.setStrokeWidth(4);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setControlItemsHidden() {
        setInEdit(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(DEFAULT_SIZE, widthMeasureSpec), resolveSize(DEFAULT_SIZE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!inEdit) {
            return;
        }
        // The red circle of radius 20 is centred at (20, 20), and the cross is drawn between 10
        // and 30 on each axis.
        float half = CONTROL_SIZE / 2f;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        controlPaint.setColor(Color.RED);
        canvas.drawCircle(half, half, half, controlPaint);
        controlPaint.setColor(Color.WHITE);
        canvas.drawLine(half / 2, half / 2, half * 1.5f, half * 1.5f, controlPaint);
        canvas.drawLine(half * 1.5f, half / 2, half / 2, half * 1.5f, controlPaint);
    }

    /**
     * A touch puts this view in edit; a drag moves it, a tap clicks it, and a touch on the delete
     * control removes it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The corner removes the view only while in edit, so a first touch there on a
                // hidden sticker selects it instead.
                if (inEdit && event.getX() < CONTROL_SIZE && event.getY() < CONTROL_SIZE) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                setInEdit(true);
                moved = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because event X and Y are relative to this view, which
                // moves under the finger; deltas in screen space keep the drag steady.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                moved = true;
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
