/*
 * Draws its own picture without calling the ProgressBar drawing: a light grey full circle, then a
 * primary-colour arc clockwise from twelve o'clock, then the percentage text. upDateProgress only
 * stores the value through setProgress.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

/**
 * A ring that closes with the progress, 0 to 100, around the number.
 */
public class FreshDownloadView extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public FreshDownloadView(Context context, AttributeSet attrs) {
        // The horizontal style makes the bar determinate, so setProgress values are kept and
        // getMax is 100 unless changed.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void upDateProgress(int progress) {
        setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // For a 120x120 view: stroke 10, ring from 10 to 110, text size 25.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawArc(ring, -90, 360f * getProgress() / getMax(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(ring.height() / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down and centres the digits vertically.
        canvas.drawText(getProgress() + "%", ring.centerX(), ring.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
