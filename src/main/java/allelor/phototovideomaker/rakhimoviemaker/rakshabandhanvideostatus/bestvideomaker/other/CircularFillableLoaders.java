/*
 * Draws its own progress over ProgressBar's horizontal style using getProgress and getMax. It does
 * not call super.onDraw, so the stock bar never shows.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

/**
 * A circle filled from the bottom up to the progress it is given, 0 to 100.
 */
public class CircularFillableLoaders extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The circle fits the smaller side: a 200 by 100 view gives radius 50, centred at (100,
        // 50).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // Clipping to the circle turns the rectangle into a fill level; save and restore keep the
        // clip out of later drawing.
        canvas.clipPath(circle);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // The top edge sits 2r times progress/max above the bottom: radius 50 at progress 25 of
        // 100 fills from y=100 up to y=75.
        canvas.drawRect(cx - radius, cy + radius - 2 * radius * getProgress() / getMax(), cx + radius, cy + radius, paint);
        canvas.restore();
    }
}
