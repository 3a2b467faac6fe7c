/*
 * Supplies the import wizard's pages to a view pager: an intro page, then one column-mapping page
 * per entry in headerFragments, then a closing page. Every page gets the same listener, which
 * pages cast to PagerNavigationListener to move on or finish.
 */
package com.veltavik.importer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class ImportPagerAdapter extends FragmentStatePagerAdapter {

    public ImportPagerAdapter(FragmentManager fm) {super(fm);}

    public ArrayList<Fragment> headerFragments = new ArrayList<>();
    public PagerListener listener;

    @Override
    public final int getCount() {
        // Two slots beyond the header pages, for intro and outro; e.g. three header fragments give
        // five pages, positions 0 to 4.
        return headerFragments.size() + 2;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            // intro page
            ImportViewPagerIntroFragment frag = new ImportViewPagerIntroFragment();
            // The listener is read when the page is requested, so it must be set on the adapter
            // before the pager asks for items, or the page gets null.
            frag.listener = listener;

            return frag;
        } else if (position < getCount() - 1) {
            // header mapping page
            int headerIndex = position - 1;
            // Header pages come from the list rather than being created here; position 1 maps to
            // index 0, and the list entries must be ImportViewPagerHeaderMapFragment or the cast
            // throws.
            ImportViewPagerHeaderMapFragment frag = (ImportViewPagerHeaderMapFragment) headerFragments.get(headerIndex);
            frag.listener = listener;

            return frag;
        } else {
            // outro page
            ImportViewPagerOutroFragment frag = new ImportViewPagerOutroFragment();
            frag.listener = listener;

            return frag;
        }
    }

    /**
     * Has no methods; the pages cast it to PagerNavigationListener to navigate.
     */
    public interface PagerListener { }
}
