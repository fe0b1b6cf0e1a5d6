/*
 * Robolectric tests of the wallpaper screen. Each test starts HomeActivity from the intent that
 * the first screen's start button fires. assertPage checks the label and both button states
 * together. touch and pinch build raw multi-pointer MotionEvents to drive the zoom view directly.
 * Results are read back from Robolectric shadows: started activities, logs, toasts, requested
 * permissions, scanned paths and the wallpaper bitmap.
 */
package com.landetix.league.marveljustice.appgem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Expected ARGB value of pixel (0, 0) of wallpaper_3; both save tests read it back to prove
     * the third page, not the first, was saved.
     */
    static final int THIRD_WALLPAPER_COLOUR = 0xff2846c8;
    HomeActivity home;

    @Before
    public void openFromFirstScreen() {
        final FirstActivity first = FirstActivityTest.launch();
        FirstActivityTest.click(first, R.id.start);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
    }

    void assertPage(final String label, final boolean previous, final boolean next) {
        assertEquals(label, ((TextView) home.findViewById(R.id.page_label)).getText().toString());
        assertEquals(previous, home.findViewById(R.id.previous).isEnabled());
        assertEquals(next, home.findViewById(R.id.next).isEnabled());
    }

    /**
     * Each y gives one pointer whose id is its index, all at x = 160, so a single y makes a
     * one-finger event. The precisions are 1 and the other obtain fields are 0.
     */
    static void touch(final ZoomableImageView view, final int action, final float... ys) {
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ys.length];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ys.length];
        for (int i = 0; i < ys.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 160;
            coords[i].y = ys[i];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ys.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void pinch(final ZoomableImageView view, final float... spans) {
        // Places pointer index 1 in the action, marking the second finger as the one going down or
        // up.
        final int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The fingers sit symmetrically about y = 125, so a span of 200 puts them at 25 and 225.
        touch(view, MotionEvent.ACTION_DOWN, 125 - spans[0] / 2);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | second, 125 - spans[0] / 2, 125 + spans[0] / 2);
        for (final float span : spans) {
            touch(view, MotionEvent.ACTION_MOVE, 125 - span / 2, 125 + span / 2);
        }
        // The coordinates of the lifting fingers do not matter; a pointer up also ends the view's
        // drag mode.
        touch(view, MotionEvent.ACTION_POINTER_UP | second, 0, 0);
        touch(view, MotionEvent.ACTION_UP, 0);
    }

    @Test
    public void browseUpdatesLabelButtonsAndCurrentPage() {
        assertPage("1 of 3", false, true);
        home.pager.setCurrentItem(2);
        assertPage("3 of 3", true, false);
        // Dragging 10 px right from the last page shows a sliver of the page before, so scrolling
        // reports position 1 while the current item is still 2.
        home.pager.beginFakeDrag();
        home.pager.fakeDragBy(10);
        assertEquals(1, home.currentPage);
        assertEquals(HomeActivity.LOG_PREFIX + "onPageScrolled >1", ShadowLog.getLogsForTag(HomeActivity.TAG).get(0).msg);
    }

    @Test
    public void previousAndNextMoveOnePageUntilTheirEnds() {
        FirstActivityTest.click(home, R.id.next);
        assertPage("2 of 3", true, true);
        FirstActivityTest.click(home, R.id.next);
        assertPage("3 of 3", true, false);
        FirstActivityTest.click(home, R.id.previous);
        assertPage("2 of 3", true, true);
    }

    @Test
    public void pinchZoomsWithinScaleLimitsAndZoomedImageDrags() {
        final ZoomableImageView view = (ZoomableImageView) home.pager.getChildAt(0);
        final Matrix fitted = new Matrix(view.getImageMatrix());
        // The spans widen from 200 to 1400, a factor of 7, well past 4, so the scale must stop at
        // maxScale.
        pinch(view, 200, 300, 500, 800, 1100, 1400);
        assertEquals(view.maxScale, view.scale, 0f);
        assertNotEquals(fitted, view.getImageMatrix());
        final float[] before = new float[9];
        final float[] after = new float[9];
        view.getImageMatrix().getValues(before);
        // One finger moving from y 125 to 105 must shift the zoomed image up by exactly 20, so
        // neither clamp in drag may apply.
        touch(view, MotionEvent.ACTION_DOWN, 125);
        touch(view, MotionEvent.ACTION_MOVE, 105);
        view.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_Y] - 20, after[Matrix.MTRANS_Y], 0.01f);
        // The reverse pinch shrinks by the same factor of 7, so the scale must stop at minScale,
        // 1.
        pinch(view, 1400, 1100, 800, 500, 300, 200);
        assertEquals(view.minScale, view.scale, 0f);
    }

    @Test
    public void navigateReturnsToFirstScreen() {
        FirstActivityTest.click(home, R.id.navigate);
        assertEquals(FirstActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void loadedInterstitialIsShown() {
        // InterstitialAd here reports loaded inside loadAd, so this passes only if the ad listener
        // shows the ad once it has loaded.
        assertEquals("show", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void withoutNetworkSavingOnlyToasts() {
        // A null active network makes isNetworkAvailable return false, and the download is
        // expected to stop at a toast.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FirstActivityTest.click(home, R.id.download);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionIsAskedWithRequestCode3AndItsResultFollowed() {
        FirstActivityTest.click(home, R.id.wallpaper);
        // Permissions start ungranted, so the dialog appears; OK makes the request.
        FirstActivityTest.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, shadowOf(home).getLastRequestedPermission().requestCode);
        final String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.SET_WALLPAPER, asked[0]);
        // Robolectric records the request but does not answer it, so the answers are passed in by
        // hand.
        home.onRequestPermissionsResult(3, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        // A grant for SET_WALLPAPER runs saveWallpaperLegacy, hence the success toast.
        home.onRequestPermissionsResult(3, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesShownWallpaperToPicturesAndScansIt() {
        // Granted up front, so hasPermission passes and no dialog is shown.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.pager.setCurrentItem(2);
        FirstActivityTest.click(home, R.id.download);
        // The only scanned path is the file just written; its folder and pixel show which page was
        // saved.
        final File file = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getParentFile());
        assertEquals(THIRD_WALLPAPER_COLOUR, BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0));
        assertEquals("Saved " + file.getName(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallpaperUsesShownWallpaper() {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER);
        home.pager.setCurrentItem(2);
        FirstActivityTest.click(home, R.id.wallpaper);
        assertEquals(THIRD_WALLPAPER_COLOUR,
                shadowOf(WallpaperManager.getInstance(home)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}
