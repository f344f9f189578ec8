package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the preview screen, which needs nothing beyond AppCompatActivity.
 */
public class RS_BaseActivity extends AppCompatActivity {
}
