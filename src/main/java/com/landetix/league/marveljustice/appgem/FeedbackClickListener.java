/*
 * Click handler that passes the store URL whose id matches this package name to the activity's
 * openUrl. Several listeners here share that URL.
 */
package com.landetix.league.marveljustice.appgem;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final FirstActivity activity;

    FeedbackClickListener(final FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.landetix.league.marveljustice.appgem");
    }
}
