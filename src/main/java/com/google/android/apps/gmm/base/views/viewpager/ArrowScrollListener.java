/*
 * Detects a drag past the first or last page and reports it to the pager's overscroll listener. A
 * drag that starts from idle on an end page sets a flag for that end. Any scroll with a nonzero
 * offset clears both flags, because the page really moved. When the pager returns to idle still on
 * that end page with its flag set, the matching overscroll callback fires. The flags and the last
 * scroll state are kept on the pager.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

final class ArrowScrollListener implements ViewPager.OnPageChangeListener {
    private final ArrowViewPager pager;

    public ArrowScrollListener(ArrowViewPager arrowViewPager) {
        this.pager = arrowViewPager;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
        // Nothing is tracked while no overscroll listener is set, and that includes the last
        // scroll state.
        if (ArrowViewPager.getOverscrollListener(this.pager) != null) {
            int lastState = ArrowViewPager.getLastScrollState(this.pager);
            boolean handled = false;
            // A change from idle (0) to dragging (1) marks the start of a user drag.
            if (lastState == 0 && i == 1) {
                if (this.pager.viewPager.getCurrentItem() == 0) {
                    ArrowViewPager.setDraggingAtFirst(this.pager, true);
                } else if (this.pager.viewPager.getCurrentItem() == ArrowViewPager.getPagerAdapter(this.pager).getCount() - 1) {
                    ArrowViewPager.setDraggingAtLast(this.pager, true);
                }
            }
            // Only a change into idle ends the gesture, and a repeated idle report is skipped.
            if (i == 0 && ArrowViewPager.getLastScrollState(this.pager) != i) {
                if (this.pager.viewPager.getCurrentItem() == ArrowViewPager.getPagerAdapter(this.pager).getCount() - 1) {
                    handled = ArrowViewPager.isDraggingAtLast(this.pager);
                    if (handled) {
                        ArrowViewPager.getOverscrollListener(this.pager).onOverscrollPastEnd();
                    }
                }
                // handled stops both callbacks from firing for one gesture. With a single page the
                // drag is flagged at the first page, so only the start callback can fire.
                if (!handled && this.pager.viewPager.getCurrentItem() == 0 && ArrowViewPager.isDraggingAtFirst(this.pager)) {
                    ArrowViewPager.getOverscrollListener(this.pager).onOverscrollPastStart();
                }
                // Both flags are cleared after every finished gesture, so the next drag starts
                // fresh.
                ArrowViewPager.setDraggingAtLast(this.pager, false);
                ArrowViewPager.setDraggingAtFirst(this.pager, false);
            }
            ArrowViewPager.setLastScrollState(this.pager, i);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
        if (f > 0.0f) {
            ArrowViewPager.setDraggingAtFirst(this.pager, false);
            ArrowViewPager.setDraggingAtLast(this.pager, false);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
    }
}
