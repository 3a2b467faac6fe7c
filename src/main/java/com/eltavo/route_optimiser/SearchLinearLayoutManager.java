/*
 * A LinearLayoutManager subclass that only passes its constructor arguments on, so it lays out
 * exactly like the base class with the given orientation and reverse flag.
 */
package com.eltavo.route_optimiser;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of the search list.
 */
public class SearchLinearLayoutManager extends LinearLayoutManager {

    public SearchLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
