/*
 * Holds shared static strings for the privacy policy link, the store page and an app share
 * message. It also has a connectivity check that shows a toast when offline and, when online,
 * colors the status bar.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

public class Global_class   {

    public static  String policylink="https://policy.example/privacy-policy.html";
    public static  String AppPackage="https://play.google.com/store/apps/details?id=allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker";
    /**
     * Built once when the class initializes, so assigning AppPackage later does not change this
     * message.
     */
    public static String ShareApp = "Let's go and download this application "+ "\n\n"+Global_class.AppPackage;

    /**
     * Returns true only when an active network exists, is available and is connected. Otherwise it
     * shows a long toast and returns false.
     */
    public  static boolean CheckInternetConnection(Activity activity)
    {
        ConnectivityManager cm= (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check comes first, so the later calls on the network info are skipped when
        // there is no active network.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())
        {

            // setStatusBarColor exists only from API 21, so older devices skip the tint but still
            // get true.
            if (Build.VERSION.SDK_INT >= 21)
            {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
            }

            return  true;

        }
        Toast.makeText(activity,"Please check your internet connection", Toast.LENGTH_LONG).show();

        return false;
    }
}
