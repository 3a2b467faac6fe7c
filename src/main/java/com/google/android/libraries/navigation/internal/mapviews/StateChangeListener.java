package com.google.android.libraries.navigation.internal.mapviews;

import com.google.android.libraries.navigation.internal.navstate.NavState;
import com.google.android.libraries.navigation.internal.ui.LifecycleListener;

/** An interface for classes that react to map state changes. */
public interface StateChangeListener extends LifecycleListener {
    /**
     * Invoked when the nav mode has changed.
     */
    void onModeChanged(NavState mode, NavState oldMode);
}
