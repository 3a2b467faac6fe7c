package com.eltavo.route_optimiser.route_browser;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Adds spacing around the items of a RecyclerView.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    //The amount of space between items in the view, in pixels.
    private final int mSpace;

    private final int mColumnCount;

    /**
     * mColumnCount is the number of columns in the grid.
     */
    public SpacesItemDecoration(int space, int mColumnCount) {
        this.mSpace = space;
        this.mColumnCount = mColumnCount;
    }

    /**
     * Compares against layout positions 0 and mColumnCount - 1, so only the first row gets edge
     * insets. Example: with 2 columns and 16 px, item 0 gets left 0 and right 8, and item 1 gets
     * left 8 and right 0.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Vertical spacing between items
        outRect.bottom = mSpace;

        //If the item is in the last column, there is no right margin, else the margin is half mSpace
        outRect.right = parent.getChildLayoutPosition(view) == mColumnCount - 1 ? 0: mSpace / 2;

        //If it's the first item, there is no left margin, else the margin is half mSpace
        outRect.left = parent.getChildLayoutPosition(view) == 0 ? 0 : mSpace / 2;
    }
}
