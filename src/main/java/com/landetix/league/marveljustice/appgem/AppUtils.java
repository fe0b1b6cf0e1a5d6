/*
 * Shared static settings for the screens: the store listing address, copied once into the exit
 * dialog's address, and a check for a connected network.
 */
package com.landetix.league.marveljustice.appgem;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class AppUtils {
    static String linkUrl = "https://play.google.com/store/apps/details?id=com.landetix.league.marveljustice.appgem";
    static String dialogUrl = linkUrl;

    static boolean isNetworkAvailable(final Context context) {
        final NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A null active network counts as offline.
        return info != null && info.isConnected();
    }
}
