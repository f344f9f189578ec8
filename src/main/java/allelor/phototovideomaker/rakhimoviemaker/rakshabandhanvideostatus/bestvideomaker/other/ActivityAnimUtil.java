/*
 * A single static helper. It needs a laid-out view, since the animation starts from that view's
 * position and size.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class ActivityAnimUtil {

    /**
     * Starts the intent from the view's context, scaling the new screen up from the view. Shows a
     * toast instead when nothing can open the intent.
     */
    public static void startActivitySafely(View view, Intent intent) {
        try {
            // The scale-up starts from the view's own bounds, at offset 0,0 with its full width
            // and height, so the new screen grows out of the tapped view.
            ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            view.getContext().startActivity(intent, options.toBundle());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(view.getContext(), "No app can open this", Toast.LENGTH_SHORT).show();
        }
    }
}
