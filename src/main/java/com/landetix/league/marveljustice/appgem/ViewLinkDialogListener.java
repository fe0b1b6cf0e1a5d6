/*
 * Dismisses the dialog and then launches an ACTION_VIEW intent for AppUtils.dialogUrl. The system
 * picks whichever installed app handles that address.
 */
package com.landetix.league.marveljustice.appgem;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ViewLinkDialogListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;

    ViewLinkDialogListener(final FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.dialogUrl)));
    }
}
