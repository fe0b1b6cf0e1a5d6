/*
 * Save-wallpaper button handler that checks for a network connection first. With a connection, it
 * chooses the activity's save path by platform level. Without one, it shows and logs a short
 * notice instead.
 */
package com.landetix.league.marveljustice.appgem;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class HomeWallpaperSaveClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeWallpaperSaveClickListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (AppUtils.isNetworkAvailable(activity)) {
            // LOLLIPOP_MR1 is API 22, so API 23 and newer take the first branch and older devices
            // take the legacy path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                activity.saveWallpaperApi23();
            } else {
                activity.saveWallpaperLegacy();
            }
        } else {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "No internet connection");
        }
    }
}
