/*
 * Ad callback listener tied to a HomeActivity. When an ad finishes loading, it asks the activity
 * to show its interstitial. Every other override, including load failure, only defers to the
 * AdListener base behaviour.
 */
package com.landetix.league.marveljustice.appgem;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
    final HomeActivity activity;

    HomeAdListener(final HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }

    @Override
    public void d() {
        super.d();
    }
}
