/*
 * Keeps the home activity in step with its pager. Scroll callbacks record the current position,
 * and a selection updates the previous and next buttons and the page counter label.
 */
package com.landetix.league.marveljustice.appgem;

import android.support.v4.view.ViewPager;
import android.util.Log;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;

    HomePageChangeListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // ViewPager reports the first page currently shown here, and it calls this repeatedly
        // during a drag.
        activity.currentPage = position;
        Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "onPageScrolled >" + activity.currentPage);
    }

    @Override
    public void onPageSelected(final int position) {
        activity.setPreviousNextButtonActive(position);
        // The counter is one-based, so position 0 of 12 items reads "1 of 12".
        activity.pageLabel.setText((position + 1) + " of " + activity.items.size());
    }
}
