/*
 * Listener tied to the first screen that reveals its menu panel; it holds the activity and keeps
 * no other state.
 */
package com.landetix.league.marveljustice.appgem;

import android.view.View;

/**
 * Every click, whatever the view, goes to FirstActivity.openMenu.
 */
class OpenMenuClickListener implements View.OnClickListener {
    final FirstActivity activity;

    OpenMenuClickListener(final FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMenu();
    }
}
