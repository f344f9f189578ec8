package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other;

/**
 * The same receiver as the app package's OnProgressReceiver, under this package's name.
 */
public interface OnProgressReceiver extends allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.OnProgressReceiver {
}
