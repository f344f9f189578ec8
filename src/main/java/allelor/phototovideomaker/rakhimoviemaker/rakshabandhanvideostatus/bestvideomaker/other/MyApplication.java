/*
 * Process-wide state that screens and services share through the static instance set in onCreate.
 * The selection screen fills and edits selectedImages, the edit screen rewrites paths in it, and
 * getFolderList rebuilds allAlbum by a recursive scan of external storage. It holds one progress
 * receiver for the render services to report to.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.OnProgressReceiver;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model.ImageData;

/**
 * Holds what the screens and the render services share: the picked pictures, the picture folders
 * and the receiver of the services' progress.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, which runs before any activity or service, so getInstance returns this
     * object from then on.
     */
    private static MyApplication instance;

    public ArrayList<ImageData> selectedImages = new ArrayList<>();
    // Picture folders of external storage by path, each with its pictures, from getFolderList.
    public LinkedHashMap<String, ArrayList<ImageData>> allAlbum = new LinkedHashMap<>();
    /**
     * Holds one receiver at a time; setting another replaces it.
     */
    private OnProgressReceiver onProgressReceiver;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setOnProgressReceiver(OnProgressReceiver onProgressReceiver) {
        this.onProgressReceiver = onProgressReceiver;
    }

    public OnProgressReceiver getOnProgressReceiver() {
        return onProgressReceiver;
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by the service's full class name among the running services the system reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the folders of external storage that hold .jpg, .jpeg or .png pictures, skipping
     * hidden ones, into allAlbum.
     */
    public LinkedHashMap<String, ArrayList<ImageData>> getFolderList() {
        // Builds a fresh map on each call, so folders gone since the last scan disappear, while
        // callers holding the old map keep it.
        allAlbum = new LinkedHashMap<>();
        addFolder(Environment.getExternalStorageDirectory());
        return allAlbum;
    }

    private void addFolder(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Sorting keeps pictures and folder visits in name order. A folder is put into the map
        // after its subfolders, because the recursion finishes first.
        Arrays.sort(files);
        ArrayList<ImageData> images = new ArrayList<>();
        for (File file : files) {
            // Lower-casing lets names such as .JPG match. Folders are tested the same way, so a
            // hidden folder is skipped with all its contents.
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                addFolder(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(new ImageData(file.getAbsolutePath()));
            }
        }
        if (!images.isEmpty()) {
            allAlbum.put(folder.getAbsolutePath(), images);
        }
    }
}
