/*
 * Feeds the pager one zoomable image for each entry of the activity's items list. Each page's view
 * is created when the pager asks for it and removed when the pager releases that page. The view
 * itself serves as the page key, which is why isViewFromObject compares by identity.
 */
package com.landetix.league.marveljustice.appgem;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class HomePagerAdapter extends PagerAdapter {
    final HomeActivity activity;

    HomePagerAdapter(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ZoomableImageView view = new ZoomableImageView(activity);
        view.setImageResource(activity.items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }
}
