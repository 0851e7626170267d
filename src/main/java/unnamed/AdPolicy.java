/*
 * Static network check that gates ads: shouldShowAds is simply isNetworkAvailable, which asks
 * ConnectivityManager about the active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdPolicy {
    public static final String WEB_PAGE_URL = "https://www.example.com/";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that reads as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ads are shown only when online. */
    public static boolean shouldShowAds(Context context) {
        return isNetworkAvailable(context);
    }
}
