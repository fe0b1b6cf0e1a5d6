/*
 * Robolectric tests of the first screen. Each starts from the package's launch intent, which also
 * checks that FirstActivity is the launcher. The helpers click a view or a dialog button, then
 * idle the main looper so posted work finishes before anything is asserted. opened returns the
 * view intent that a click started. HomeActivityTest reuses launch, click and clickDialog.
 */
package com.landetix.league.marveljustice.appgem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * Fails if the launch intent does not name FirstActivity; setup then runs the activity through
     * create, start and resume.
     */
    static FirstActivity launch() {
        final Context context = RuntimeEnvironment.getApplication();
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
    }

    static void click(final Activity activity, final int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickDialog(final int button) {
        // Acts on the most recently shown dialog, so call it right after the action that shows
        // one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String opened(final Activity activity, final int id) {
        click(activity, id);
        // getNextStartedActivity also removes the intent from the queue, so each click is checked
        // once; if the click started nothing, the next line throws.
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void launcherShowsFirstScreenWithMenuHidden() {
        final FirstActivity activity = launch();
        for (final int id : new int[]{R.id.start, R.id.menu, R.id.gambol, R.id.hitman, R.id.city_adventure, R.id.link}) {
            assertTrue(activity.findViewById(id).isShown());
            System.out.println("shown: " + ((Button) activity.findViewById(id)).getText());
        }
        // isShown is false if the panel or any of its parents is not visible.
        assertFalse(activity.findViewById(R.id.menu_panel).isShown());
    }

    @Test
    public void startOpensHomeAndFinishes() {
        final FirstActivity activity = launch();
        click(activity, R.id.start);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuButtonShowsPanel() {
        final FirstActivity activity = launch();
        click(activity, R.id.menu);
        assertTrue(activity.findViewById(R.id.menu_panel).isShown());
    }

    @Test
    public void menuButtonsOpenOwnListing() {
        final FirstActivity activity = launch();
        for (final int id : new int[]{R.id.share, R.id.rate, R.id.more_apps, R.id.feedback}) {
            // Compared against the package name, so all four must open this app's own listing.
            assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), opened(activity, id));
        }
    }

    @Test
    public void otherAppButtonsOpenTheirListings() {
        final FirstActivity activity = launch();
        // Only the ends of the addresses are checked.
        assertTrue(opened(activity, R.id.gambol).endsWith("=com.gamballracinggames.gambol"));
        assertTrue(opened(activity, R.id.hitman).endsWith(".HitmanReborn"));
        assertTrue(opened(activity, R.id.city_adventure).endsWith("=ui.santa.cityadventure"));
    }

    @Test
    public void linkOpensLinkUrlAtClickTime() {
        final FirstActivity activity = launch();
        // Reassigned after the listener was attached, so a pass shows the address is read on each
        // click.
        AppUtils.linkUrl = "https://example.org/changed";
        assertEquals(AppUtils.linkUrl, opened(activity, R.id.link));
    }

    @Test
    public void backShowsExitDialog() {
        final FirstActivity activity = launch();
        // Each onBackPressed shows a new dialog and clickDialog acts on the newest one, so the
        // three buttons are tried in turn.
        activity.onBackPressed();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // dialogUrl was copied from linkUrl when the class loaded, so reassigning linkUrl does not
        // change it.
        assertEquals(AppUtils.dialogUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(activity.isFinishing());
    }
}
