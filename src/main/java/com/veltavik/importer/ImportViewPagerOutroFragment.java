package com.veltavik.importer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltavo.route_optimiser.R;

/**
 * Last pager page; its continue button reuses the intro layout's button id.
 */
public class ImportViewPagerOutroFragment extends Fragment {

    public ImportPagerAdapter.PagerListener listener;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.import_view_pager_outro_fragment, container, false);

        // The shared layout's continue control is a card; only its clicks are used.
        View continueButton = root.findViewById(R.id.import_intro_fragment_continue);
        continueButton.setOnClickListener(new OutroContinueListener(this));

        return root;
    }

    /** The last page's continue button: the mapping is done and the rows are geocoded. */
    public static final class OutroContinueListener implements View.OnClickListener {
        public final ImportViewPagerOutroFragment fragment;

        public OutroContinueListener(ImportViewPagerOutroFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            ((PagerNavigationListener) fragment.listener).finishMapping();
        }
    }

}
