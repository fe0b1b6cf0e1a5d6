/*
 * Forwards any click on the attached view to the home activity's navigate method, with no checks
 * of its own.
 */
package com.landetix.league.marveljustice.appgem;

import android.view.View;

class HomeNavigateClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeNavigateClickListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.navigate();
    }
}
