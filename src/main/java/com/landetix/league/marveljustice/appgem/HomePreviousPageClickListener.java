/*
 * Moves the pager to the index that the activity's getPage returns for a step of -1, with a smooth
 * scroll.
 */
package com.landetix.league.marveljustice.appgem;

import android.view.View;

class HomePreviousPageClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomePreviousPageClickListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.pager.setCurrentItem(activity.getPage(-1), true);
    }
}
