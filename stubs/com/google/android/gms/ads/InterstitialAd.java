// Stand-in for the ad SDK's InterstitialAd, which is not served: no ads are fetched; a load reports loaded, a show logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(final Context context) {
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    /**
     * Marks itself loaded and calls onAdLoaded at once, whereas the real SDK fetches ads
     * asynchronously.
     */
    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "show");
    }
}
