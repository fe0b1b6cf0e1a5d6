/*
 * Click handler that sends a fixed store listing URL to the activity's openUrl helper whenever the
 * attached view is clicked.
 */
package com.landetix.league.marveljustice.appgem;

import android.view.View;

class HitmanStoreClickListener implements View.OnClickListener {
    final FirstActivity activity;

    HitmanStoreClickListener(final FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.backround.wallpaperhd.Katekyo.HitmanReborn");
    }
}
