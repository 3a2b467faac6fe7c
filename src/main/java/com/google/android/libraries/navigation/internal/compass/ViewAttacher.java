/*
 * Puts the primary and secondary views into a navigation view and takes them out again. Attach
 * moves each view only when it is not already a child, first removing it from any other parent.
 * Android's addView throws if the view still has a parent.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.internal.ui.NavigationViews;

/**
 * Attacher for views
 */
public final class ViewAttacher {

    private final NavigationView navigationView;
    private final View primaryView;
    private final View secondaryView;

    public ViewAttacher(NavigationView navigationView, NavigationViews views) {
        this.navigationView = navigationView;
        this.primaryView = views.primary.view;
        this.secondaryView = views.secondary.view;
    }

    public final void attach() {
        // A view that is already a child is left in place, so calling attach twice does not add it
        // twice.
        if (primaryView.getParent() != navigationView) {
            if (primaryView.getParent() != null) {
                ((ViewGroup) primaryView.getParent()).removeView(primaryView);
            }
            // The new child goes at the end of the child list. Since primary is added before
            // secondary, secondary is drawn above it by default.
            navigationView.addView(primaryView);
        }
        if (secondaryView.getParent() != navigationView) {
            if (secondaryView.getParent() != null) {
                ((ViewGroup) secondaryView.getParent()).removeView(secondaryView);
            }
            navigationView.addView(secondaryView);
        }
    }

    public final void detach() {
        navigationView.removeView(primaryView);
        navigationView.removeView(secondaryView);
    }
}
