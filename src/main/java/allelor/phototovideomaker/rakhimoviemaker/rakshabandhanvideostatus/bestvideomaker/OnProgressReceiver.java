/*
 * Callback contract for render progress. ProgressActivity treats the float frame updates as
 * percentages of the image and video stages, and ignores the int updates.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker;

public interface OnProgressReceiver {
    public void onImageProgressUpdate(int progress);
    public void onVideoProgressUpdate(int progress);
    public void onProgressFinish(String videoPath);

    void onImageProgressFrameUpdate(float progress);
    void onVideoProgressFrameUpdate(float progress);
}
