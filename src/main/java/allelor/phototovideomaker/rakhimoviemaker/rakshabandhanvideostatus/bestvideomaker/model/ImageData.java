/*
 * The path is public and mutable, so the edit screen can swap in an edited picture while the entry
 * keeps its place.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model;

/**
 * One picture, by its file path.
 */
public class ImageData {
    public String imagePath;

    public ImageData(String imagePath) {
        this.imagePath = imagePath;
    }
}
