/*
 * Drives the mapping pager and collects its answers. advanceToNextPage moves one page forward;
 * finishMapping reads each header page's choice into the shared import state, hides the mapping
 * screen and starts geocoding every row. The eight header fragments passed in are the pages whose
 * choices are read, and any of them may be null.
 */
package com.veltavik.importer;

import android.view.View;

import app.importer.AddressSpecificity;
import app.importer.ImportStopQuery;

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
     * Adds one to the current position and scrolls there with animation.
     */
    public final void advanceToNextPage() {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, true);
    }

    /**
     * Takes each page's pick into the import state (a page left without a pick keeps -1: that column
     * is not used) and the extra-information columns from the last page, then geocodes every row.
     * The pages stand for the fields as the activity built them: street, second street line, city,
     * state, zip or postcode, latitude, longitude.
     */
    public final void finishMapping() {
        // The first seven pages are read through getSelectedIndex, so they must be single-select
        // pages; the eighth is read through getCheckedIndices and must be a checkbox page.
        if (firstHeaderFragment != null) importState.streetLevel = firstHeaderFragment.getSelectedIndex();
        if (secondHeaderFragment != null) importState.cityLevel = secondHeaderFragment.getSelectedIndex();
        if (thirdHeaderFragment != null) importState.postcodeLevel = thirdHeaderFragment.getSelectedIndex();
        if (fourthHeaderFragment != null) importState.regionLevel = fourthHeaderFragment.getSelectedIndex();
        if (fifthHeaderFragment != null) importState.countryLevel = fifthHeaderFragment.getSelectedIndex();
        // houseNumberIndex and streetIndex receive the latitude and longitude picks;
        // WaypointResolveTask reads them as those coordinate columns.
        if (sixthHeaderFragment != null) importState.houseNumberIndex = sixthHeaderFragment.getSelectedIndex();
        if (seventhHeaderFragment != null) importState.streetIndex = seventhHeaderFragment.getSelectedIndex();
        // A null fragment leaves its field in importState unchanged rather than resetting it.
        if (eighthHeaderFragment != null) importState.columnIndices = eighthHeaderFragment.getCheckedIndices();
        // The mapping screen is hidden before geocoding starts.
        activity.headerMappingLayout.setVisibility(View.GONE);
        activity.animateProgress(30000, false);
        // A fresh array with one slot per row; each WaypointResolveTask writes its result at its
        // own row index.
        activity.geocodeRows(importState, new ImportStopQuery[importState.rows.size()]);
    }

    /**
     * The import state is the third parameter, between the first and second header fragments, so
     * callers must follow this order.
     */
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
