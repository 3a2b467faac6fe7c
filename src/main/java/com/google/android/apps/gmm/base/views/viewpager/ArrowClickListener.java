/*
 * Routes clicks from the pager's two arrow views to page navigation: a click on the previous arrow
 * shows the previous page, and a click on the next arrow shows the next page.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

final class ArrowClickListener implements View.OnClickListener {
    private final ArrowViewPager pager;

    public ArrowClickListener(ArrowViewPager arrowViewPager) {
        this.pager = arrowViewPager;
    }

    @Override
    public final void onClick(View view) {
        if (view == ArrowViewPager.getPreviousArrow(this.pager)) {
            this.pager.showPreviousPage();
        }
        if (view == ArrowViewPager.getNextArrow(this.pager)) {
            this.pager.showNextPage();
        }
    }
}
