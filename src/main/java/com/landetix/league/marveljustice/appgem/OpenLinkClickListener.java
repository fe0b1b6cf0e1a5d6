/*
 * Opens the address held in AppUtils.linkUrl through the activity's openUrl helper on each click.
 */
package com.landetix.league.marveljustice.appgem;

import android.view.View;

class OpenLinkClickListener implements View.OnClickListener {
    final FirstActivity activity;

    OpenLinkClickListener(final FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl(AppUtils.linkUrl);
    }
}
