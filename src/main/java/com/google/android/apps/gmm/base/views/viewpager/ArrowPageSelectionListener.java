/*
 * Tracks whether the pager is scrolling. On each page selection it updates the arrows and tells an
 * optional page-selected listener the new position, how the page was reached and its page data.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

final class ArrowPageSelectionListener extends ViewPager.SimpleOnPageChangeListener {
    private final ArrowViewPager pager;

    public ArrowPageSelectionListener(ArrowViewPager arrowViewPager) {
        this.pager = arrowViewPager;
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
        // State 0 is ViewPager's idle state, so both dragging and settling count as scrolling.
        ArrowViewPager.setScrolling(this.pager, i != 0);
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
        // A nonzero offset means pages are mid-move, even if no state change has been reported
        // yet.
        if (f > 0.0f) {
            ArrowViewPager.setScrolling(this.pager, true);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        ArrowViewPager.updateArrows(this.pager, i);
        if (ArrowViewPager.getPageSelectedListener(this.pager) != null) {
            com.google.android.libraries.navigation.internal.ms.e pageData = ArrowViewPager.getPageData(this.pager.viewPager);
            ArrowViewPager.getPageSelectedListener(this.pager).onPageSelected(i, ArrowViewPager.getScrollSource(this.pager), pageData);
        }
        // The source is reset after it is reported, so the next selection is reported as
        // PROGRAMMATIC unless the source is changed first.
        ArrowViewPager.setScrollSource(this.pager, ArrowViewPager.ScrollSource.PROGRAMMATIC);
    }
}
