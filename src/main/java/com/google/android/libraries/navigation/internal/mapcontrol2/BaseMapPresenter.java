package com.google.android.libraries.navigation.internal.mapcontrol2;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.mapviews.InteractiveListener;
import com.google.android.libraries.navigation.internal.mapviews.MapViewListener;
import com.google.android.libraries.navigation.internal.mapviews.StateChangeListener;

/**
 * Base implementor of {@link StateChangeListener} that implements a lifecycle controller for map
 * views.
 */
public abstract class BaseMapPresenter implements StateChangeListener {

    /**
     * Either listener may be null; only getViewListener checks.
     */
    public BaseMapPresenter(MapViewListener mapViewListener, InteractiveListener interactiveListener) {
        this.mapViewListener = mapViewListener;
        this.interactiveListener = interactiveListener;
    }

    /** Returns the view being controlled by this controller. */
    public final MapViewListener getViewListener() {
        // onDestroy clears the field, so this check fails on any call made after onDestroy.
        return Checks.checkNotNull(mapViewListener);
    }

    /**
     * Lifecycle hooks do nothing by default; subclasses override the ones they need.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {}

    @Override
    public void onSaveInstanceState(Bundle outState) {}

    @Override
    public void onStart() {}

    @Override
    public void onResume() {}

    @Override
    public void onDestroy() {
        mapViewListener = null;
    }

    /** The view being controlled by this controller. */
    private MapViewListener mapViewListener;
    /** The interactive view being controlled by this controller. */
    public final InteractiveListener interactiveListener;
}
