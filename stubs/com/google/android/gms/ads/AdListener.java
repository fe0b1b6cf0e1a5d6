// Stand-in for the ad SDK's AdListener, which is not served: callbacks that do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(final int errorCode) {
    }

    public void b() {
    }

    public void onAdLoaded() {
    }

    public void d() {
    }
}
