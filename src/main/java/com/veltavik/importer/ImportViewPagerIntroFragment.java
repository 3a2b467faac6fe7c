/*
 * Shows the import wizard's first page, whose continue control moves the pager on to the first
 * mapping page and whose cancel text is handed to ClickDispatcher. The listener must be set by
 * ImportPagerAdapter before the view is clicked.
 */
package com.veltavik.importer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltavo.route_optimiser.R;

import app.dialog.ClickDispatcher;

public class ImportViewPagerIntroFragment extends Fragment {

    /**
     * Set by ImportPagerAdapter when the page is created; must be a PagerNavigationListener for
     * continue to work.
     */
    public ImportPagerAdapter.PagerListener listener;
    // The shared layout's continue control is a card; only its clicks are used.
    public View continueButton;
    public TextView cancelTextView;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.import_view_pager_intro_fragment, container, false);
        continueButton = root.findViewById(R.id.import_intro_fragment_continue);
        cancelTextView = root.findViewById(R.id.import_intro_fragment_cancel_text);

        // Continue goes through IntroContinueListener, which advances the pager by one page.
        continueButton.setOnClickListener(new IntroContinueListener(this));
        cancelTextView.setOnClickListener(new ClickDispatcher(this, 1));

        return root;
    }

    /** The intro's continue button: on to the first mapping page. */
    public static final class IntroContinueListener implements View.OnClickListener {
        public final ImportViewPagerIntroFragment fragment;

        public IntroContinueListener(ImportViewPagerIntroFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The cast assumes the adapter was given a PagerNavigationListener; any other
         * PagerListener throws ClassCastException, and a null listener throws
         * NullPointerException.
         */
        @Override
        public void onClick(View v) {
            ((PagerNavigationListener) fragment.listener).advanceToNextPage();
        }
    }

}
