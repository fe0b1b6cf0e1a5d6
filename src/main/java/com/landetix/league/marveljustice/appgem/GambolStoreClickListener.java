/*
 * Click handler that sends a fixed store listing URL to the activity's openUrl helper. It has no
 * state beyond the activity reference.
 */
package com.landetix.league.marveljustice.appgem;

import android.view.View;

class GambolStoreClickListener implements View.OnClickListener {
    final FirstActivity activity;

    GambolStoreClickListener(final FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.gamballracinggames.gambol");
    }
}
