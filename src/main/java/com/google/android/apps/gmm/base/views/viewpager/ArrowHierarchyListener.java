/*
 * Watches children added to the ArrowViewPager and stores an added previous-arrow or next-arrow
 * child as that arrow, then refreshes the arrows for the page currently shown.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;
import android.view.ViewGroup;

final class ArrowHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private final ArrowViewPager pager;

    public ArrowHierarchyListener(ArrowViewPager arrowViewPager) {
        this.pager = arrowViewPager;
    }

    @Override
    public final void onChildViewAdded(View view, View child) {
        // Events from any other parent are ignored, and the refresh runs right away so an arrow
        // added late matches the page already selected.
        if (view == this.pager) {
            if (child instanceof ArrowViewPager.ArrowViewPrevious) {
                ArrowViewPager.setPreviousArrow(this.pager, child);
                ArrowViewPager.updateArrows(this.pager, this.pager.viewPager.getCurrentItem());
            } else if (child instanceof ArrowViewPager.ArrowViewNext) {
                ArrowViewPager.setNextArrow(this.pager, child);
                ArrowViewPager.updateArrows(this.pager, this.pager.viewPager.getCurrentItem());
            }
        }
    }

    /**
     * Removing a child does nothing here, so the stored arrow reference stays in place.
     */
    @Override
    public final void onChildViewRemoved(View view, View child) {
    }
}
