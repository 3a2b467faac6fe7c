/*
 * A RecyclerView for the route browser that also remembers one view as the currently selected one.
 * The field is set and read only through its accessors, and the three constructors cover creation
 * from code and from XML layouts.
 */
package com.eltavo.route_optimiser.route_browser;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RouteBrowserRecyclerView extends RecyclerView {

    /**
     * Null until setCurrentlySelectedView is called.
     */
    private View currentlySelectedView;

    public RouteBrowserRecyclerView(Context context) {
        super(context);
    }

    public RouteBrowserRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteBrowserRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public View getCurrentlySelectedView() {
        return currentlySelectedView;
    }

    public void setCurrentlySelectedView(View currentlySelectedView) {
        this.currentlySelectedView = currentlySelectedView;
    }
}
