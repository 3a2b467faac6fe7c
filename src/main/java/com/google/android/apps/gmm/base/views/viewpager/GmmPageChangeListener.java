/*
 * Relays the inner ViewPager's page events to the GmmViewPager. Positions are converted through
 * mapPosition, and in right-to-left mode the scroll fraction and pixel offset are mirrored before
 * being dispatched.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

final class GmmPageChangeListener implements ViewPager.OnPageChangeListener {
    private final GmmViewPager pager;

    public GmmPageChangeListener(GmmViewPager gmmViewPager) {
        this.pager = gmmViewPager;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float f, int offsetPixels) {
        GmmViewPager gmmViewPager = this.pager;
        if (gmmViewPager.rtl) {
            // At rest only the position needs mapping.
            if (f == 0.0f) {
                position = GmmViewPager.mapPosition(gmmViewPager, position);
                offsetPixels = 0;
                f = 0.0f;
            } else {
                // Mid-scroll, the page one below the mapped position leads, and the fraction and
                // pixel offset are measured from the other side. For example, fraction 0.25 and
                // 100 px on a pager 400 px wide become 0.75 and 300 px.
                position = GmmViewPager.mapPosition(gmmViewPager, position) - 1;
                f = 1.0f - f;
                offsetPixels = this.pager.getWidth() - offsetPixels;
            }
        }
        GmmViewPager.dispatchPageScrolled(this.pager, position, f, offsetPixels);
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        GmmViewPager gmmViewPager = this.pager;
        GmmViewPager.dispatchPageSelected(gmmViewPager, GmmViewPager.mapPosition(gmmViewPager, i));
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
        // Scroll states need no mapping and pass through unchanged.
        GmmViewPager.dispatchPageScrollStateChanged(this.pager, i);
    }
}
