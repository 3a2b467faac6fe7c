package com.google.android.libraries.navigation.internal.routeui;

import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.threading.af_2;

/**
 * Attaches the owner's view to the container once the map data is ready.
 */
public final class ViewAttacher implements af_2 {
    private MapModel owner;
    private ViewGroup container;

    @Override
    public final void a(Object ignored) {
        this.owner.showView(this.container);
    }

    public ViewAttacher(MapModel owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }
}
