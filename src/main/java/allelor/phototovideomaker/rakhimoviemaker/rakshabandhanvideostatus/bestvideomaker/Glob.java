/*
 * Holds static app-wide values: the display name, the store page address, and the public Downloads
 * directory. A static initializer sets all three once, when the class is first loaded. Callers
 * read the fields directly, without creating an instance.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker;

import android.os.Environment;

import java.io.File;

public class Glob {
    public static String app_link;
    public static String app_name;
    public static File mSdCard;

    public Glob() {
    }

    static {
        app_name = "Raksha bandhan Video Maker With Music";
        app_link = "https://play.google.com/store/apps/details?id=allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker";
        mSdCard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
    }
}
