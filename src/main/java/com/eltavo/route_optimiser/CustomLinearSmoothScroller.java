/*
 * A smooth scroller that ignores distance: each scrolling step takes 350 ms and the final
 * deceleration takes 1500 ms, whatever dx is.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class CustomLinearSmoothScroller extends LinearSmoothScroller {
    @Override
    protected int calculateTimeForDeceleration(int dx) {
        return 1500;
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return 350;
    }

    public CustomLinearSmoothScroller(Context context) {
        super(context);
    }
}
