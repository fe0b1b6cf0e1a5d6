package com.landetix.league.marveljustice.appgem;

import android.content.DialogInterface;

import java.util.List;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    final List<String> permissions;

    PermissionRequestListener(final HomeActivity activity, final List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Copies the list into a String[] for the request. The result callback receives
        // request code 3.
        activity.requestPermissions(
                permissions.toArray(new String[permissions.size()]),
                3
        );
    }
}
