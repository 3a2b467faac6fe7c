package com.veltavik.importer;

import app.importer.AddressSpecificity;

/**
 * Holds the activity, import state and eight header mapping pages for navigating the pager.
 */
public final class PagerNavigationListener implements ImportPagerAdapter.PagerListener {

    public final ImportActivity activity;
    public final ImportViewPagerHeaderMapFragment firstHeaderFragment;
    public final AddressSpecificity importState;
    public final ImportViewPagerHeaderMapFragment secondHeaderFragment;
    public final ImportViewPagerHeaderMapFragment thirdHeaderFragment;
    public final ImportViewPagerHeaderMapFragment fourthHeaderFragment;
    public final ImportViewPagerHeaderMapFragment fifthHeaderFragment;
    public final ImportViewPagerHeaderMapFragment sixthHeaderFragment;
    public final ImportViewPagerHeaderMapFragment seventhHeaderFragment;
    public final ImportViewPagerHeaderMapFragment eighthHeaderFragment;

    /**
     * Moves one page forward, with animation.
     */
    public final void advanceToNextPage() {
        activity.headerMappingPager.setCurrentItem(activity.headerMappingPager.getCurrentItem() + 1, true);
    }

    public PagerNavigationListener(ImportActivity activity, ImportViewPagerHeaderMapFragment firstHeaderFragment, AddressSpecificity importState, ImportViewPagerHeaderMapFragment secondHeaderFragment, ImportViewPagerHeaderMapFragment thirdHeaderFragment, ImportViewPagerHeaderMapFragment fourthHeaderFragment, ImportViewPagerHeaderMapFragment fifthHeaderFragment, ImportViewPagerHeaderMapFragment sixthHeaderFragment, ImportViewPagerHeaderMapFragment seventhHeaderFragment, ImportViewPagerHeaderMapFragment eighthHeaderFragment) {
        this.activity = activity;
        this.firstHeaderFragment = firstHeaderFragment;
        this.importState = importState;
        this.secondHeaderFragment = secondHeaderFragment;
        this.thirdHeaderFragment = thirdHeaderFragment;
        this.fourthHeaderFragment = fourthHeaderFragment;
        this.fifthHeaderFragment = fifthHeaderFragment;
        this.sixthHeaderFragment = sixthHeaderFragment;
        this.seventhHeaderFragment = seventhHeaderFragment;
        this.eighthHeaderFragment = eighthHeaderFragment;
    }

}
