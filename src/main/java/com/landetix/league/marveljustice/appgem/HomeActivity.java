/*
 * Pages through three wallpaper drawables and saves the shown one either to the public Pictures
 * folder or as the system wallpaper. onCreate gives each control a listener class that calls back
 * into the package-private methods here. The adapter and the save code all read the same items
 * list at the pager's current index. When a permission is missing, a dialog is shown whose OK
 * button asks for it; the reply reaches onRequestPermissionsResult, which then runs the matching
 * legacy save.
 */
package com.landetix.league.marveljustice.appgem;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeActivity extends Activity {
    static final String TAG = "HomeActivity";
    static final String LOG_PREFIX = "Home: ";

    /**
     * List order is page order; its size, 3, bounds the adapter, the label and the button limits.
     */
    final List<Integer> items = Arrays.asList(R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3);
    ViewPager pager;
    TextView pageLabel;
    int currentPage;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        pager = findViewById(R.id.pager);
        pageLabel = findViewById(R.id.page_label);
        pager.setAdapter(new HomePagerAdapter(this));
        final HomePageChangeListener pageChangeListener = new HomePageChangeListener(this);
        pager.setOnPageChangeListener(pageChangeListener);
        // ViewPager does not report the page it starts on, so page 0 is fed to the listener by
        // hand.
        pageChangeListener.onPageSelected(0);
        findViewById(R.id.previous).setOnClickListener(new HomePreviousPageClickListener(this));
        findViewById(R.id.next).setOnClickListener(new HomeNextPageClickListener(this));
        findViewById(R.id.navigate).setOnClickListener(new HomeNavigateClickListener(this));
        findViewById(R.id.download).setOnClickListener(new HomeImageDownloadClickListener(this));
        findViewById(R.id.wallpaper).setOnClickListener(new HomeWallpaperSaveClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new HomeAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Not clamped: on page 0 an offset of -1 gives -1.
     */
    int getPage(final int offset) {
        return pager.getCurrentItem() + offset;
    }

    /**
     * With 3 items, position 0 disables previous, position 2 disables next, and position 1 enables
     * both.
     */
    void setPreviousNextButtonActive(final int position) {
        findViewById(R.id.previous).setEnabled(position > 0);
        findViewById(R.id.next).setEnabled(position < items.size() - 1);
    }

    /**
     * Finishing makes the first screen replace this one rather than stack on top of it.
     */
    void navigate() {
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }

    /**
     * Silently skipped while the ad is not loaded; nothing here retries it.
     */
    void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Saves at once if the permission is held; otherwise the save waits for a grant in
     * onRequestPermissionsResult.
     */
    void downloadImageApi23() {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadImageLegacy();
        }
    }

    void saveWallpaperApi23() {
        if (hasPermission(Manifest.permission.SET_WALLPAPER)) {
            saveWallpaperLegacy();
        }
    }

    /**
     * Returns false whenever the permission is missing. The request itself is made by the dialog's
     * OK listener, so dismissing the dialog asks for nothing.
     */
    private boolean hasPermission(final String permission) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        new AlertDialog.Builder(this)
                .setMessage("Saving the wallpaper needs your permission.")
                .setPositiveButton("OK", new PermissionRequestListener(this, Collections.singletonList(permission)))
                .show();
        return false;
    }

    /**
     * Decodes a fresh bitmap on every call, from whichever page is on screen at click time.
     */
    private Bitmap shownWallpaper() {
        return BitmapFactory.decodeResource(getResources(), items.get(pager.getCurrentItem()));
    }

    private void failed(final IOException e) {
        Log.e(TAG, LOG_PREFIX + "Saving failed", e);
        Toast.makeText(this, "Saving failed", Toast.LENGTH_SHORT).show();
    }

    void downloadImageLegacy() {
        // The millisecond in the name keeps repeated saves from overwriting each other.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "wallpaper_" + System.currentTimeMillis() + ".png");
        // The result is ignored: if the folder is still missing, the stream throws and failed
        // handles it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shownWallpaper().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (final IOException e) {
            failed(e);
            // A failed write is neither scanned nor announced as saved.
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, new MediaScanListener(this));
        Toast.makeText(this, "Saved " + file.getName(), Toast.LENGTH_SHORT).show();
    }

    void saveWallpaperLegacy() {
        try {
            WallpaperManager.getInstance(this).setBitmap(shownWallpaper());
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (final IOException e) {
            failed(e);
        }
    }

    /**
     * Both saves share request code 3, so the name of the returned permission picks which save to
     * run.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode != 3) {
            return;
        }
        // An empty result, as from a cancelled request, counts as denied.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        } else if (Manifest.permission.SET_WALLPAPER.equals(permissions[0])) {
            saveWallpaperLegacy();
        } else {
            downloadImageLegacy();
        }
    }
}
