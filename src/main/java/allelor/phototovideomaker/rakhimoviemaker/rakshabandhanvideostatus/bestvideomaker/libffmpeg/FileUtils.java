/*
 * Fixed File locations under external storage, built once when the class loads; nothing here
 * creates the folders.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.libffmpeg;

import android.os.Environment;

import java.io.File;

/**
 * The app's working folders. They are hidden, so the picture folders offered for selection leave
 * them out.
 */
public class FileUtils {
    /**
     * Both subfolders sit inside this one, so the dot in its name keeps them out of
     * MyApplication's folder scan too.
     */
    public static final File TEMP_DIRECTORY = new File(Environment.getExternalStorageDirectory(), ".RakhiVideoMaker");
    // Pictures saved by the sticker editor.
    public static final File TEMP_IMG_DIRECTORY = new File(TEMP_DIRECTORY, "ImageEdit");
    // Video frames, from ImageCreatorService to CreateVideoService.
    public static final File TEMP_FRAME_DIRECTORY = new File(TEMP_DIRECTORY, "Frames");
}
