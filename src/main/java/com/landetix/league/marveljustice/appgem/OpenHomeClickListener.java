/*
 * Starts the home activity and then finishes the current one. Pressing back from home therefore
 * does not return to this screen.
 */
package com.landetix.league.marveljustice.appgem;

import android.content.Intent;
import android.view.View;

class OpenHomeClickListener implements View.OnClickListener {
    final FirstActivity activity;

    OpenHomeClickListener(final FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
