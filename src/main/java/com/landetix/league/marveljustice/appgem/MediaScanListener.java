/*
 * Media scanner completion callback. It only logs, at verbose level under the home activity's tag,
 * the scanned path and the content URI the scanner returned.
 */
package com.landetix.league.marveljustice.appgem;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final HomeActivity activity;

    MediaScanListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v(
                HomeActivity.TAG,
                "file " + path + " was scanned seccessfully: " + uri
        );
    }
}
