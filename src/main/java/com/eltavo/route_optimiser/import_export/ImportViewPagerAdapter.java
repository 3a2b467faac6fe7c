/*
 * Supplies the import wizard's pages: an intro page first, then one header-mapping fragment per
 * entry in fragments, then an outro page, so getCount is the list size plus two. Every page gets
 * the same listener, through which pages report back, next, cancel and finish.
 */
package com.eltavo.route_optimiser.import_export;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ImportViewPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<Fragment> fragments = new ArrayList<>();
    OnInteractionListener listener;

    int[]requirements = new int[0];

    public ImportViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Intro and outro are created anew on each call while mapping pages come from the list at
     * position minus one; with three mapping fragments, positions 1 to 3 map to entries 0 to 2 and
     * position 4 is the outro. The listener is attached here, so setListener must come first.
     */
    @Override
    public Fragment getItem(int position) {
        if(position == 0){
            ImportViewPagerIntroFragment introFragment = new ImportViewPagerIntroFragment();
            introFragment.setListener(listener);
            return introFragment;
        }else if(position < getCount() - 1){
            ImportViewPagerHeaderMapFragment mappingFragment = (ImportViewPagerHeaderMapFragment) fragments.get(position - 1);
            mappingFragment.setListener(listener);
            return mappingFragment;
        }else{
            ImportViewPagerOutroFragment outroFragment = new ImportViewPagerOutroFragment();
            outroFragment.setListener(listener);
            return outroFragment;
        }

    }

    @Override
    public int getCount() {
        return getFragments().size() + 2;
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public OnInteractionListener getListener() {
        return listener;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setListener(OnInteractionListener listener) {
        this.listener = listener;
    }

    public interface OnInteractionListener{
        void onBack();
        void onNext();
        void onCancel();
        void onFinishedMapping();
    }
}
