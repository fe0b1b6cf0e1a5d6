/*
 * Dismisses the dialog and then finishes the owning activity. The button index is ignored, so any
 * button bound to it closes the screen.
 */
package com.landetix.league.marveljustice.appgem;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;

    ExitDialogListener(final FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
