/*
 * Builds the launcher screen and gives each button its own listener class; each listener receives
 * this activity so it can call back into openUrl or openMenu. The menu panel is found once in
 * onCreate and is only ever made visible; nothing here hides it again. Back does not leave
 * straight away but raises a dialog offering exit, more apps or cancel. Cancel passes a null
 * listener, so it only dismisses the dialog.
 */
package com.landetix.league.marveljustice.appgem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class FirstActivity extends Activity {
    View menuPanel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Must be assigned before the menu listener can fire, since openMenu dereferences this
        // field.
        menuPanel = findViewById(R.id.menu_panel);
        findViewById(R.id.start).setOnClickListener(new OpenHomeClickListener(this));
        findViewById(R.id.menu).setOnClickListener(new OpenMenuClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.more_apps).setOnClickListener(new MoreAppsClickListener(this));
        findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.gambol).setOnClickListener(new GambolStoreClickListener(this));
        findViewById(R.id.hitman).setOnClickListener(new HitmanStoreClickListener(this));
        findViewById(R.id.city_adventure).setOnClickListener(new CityAdventureStoreClickListener(this));
        findViewById(R.id.link).setOnClickListener(new OpenLinkClickListener(this));
    }

    void openUrl(final String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    void openMenu() {
        menuPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the default back behaviour, so back alone never finishes this activity.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Exit the app?")
                .setPositiveButton("Exit", new ExitDialogListener(this))
                .setNeutralButton("More apps", new ViewLinkDialogListener(this))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
