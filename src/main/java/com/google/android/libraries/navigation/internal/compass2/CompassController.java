/*
 * Holds the compass mode chosen at construction and a set of listeners, and answers mode queries
 * for the CompassControl interface. The constructor picks the starting mode once: OVERVIEW only
 * when overview is supported and enabled, otherwise NORTH_UP in demo mode, otherwise HEADING_UP.
 * supportsOverview returns false in every case, so OVERVIEW is never chosen and isOverview is
 * always false. The constructor and every public method first check that they run on the UI
 * thread, and the listener set uses no locking.
 */
package com.google.android.libraries.navigation.internal.compass2;

import androidx.annotation.UiThread;

import com.google.android.libraries.navigation.internal.car.ActivityTracker;
import com.google.android.libraries.navigation.internal.compassmode.CompassControl;
import com.google.android.libraries.navigation.internal.compassmode.CompassListener;
import com.google.android.libraries.navigation.internal.compassmode.CompassMode;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

import java.util.HashSet;
import java.util.Set;

/**
 * Manages the state of the compass mode.
 */
@UiThread
public final class CompassController implements CompassControl {

    /**
     * Only the constructor assigns this, so it keeps its starting value for the controller's
     * lifetime.
     */
    private CompassMode mode;
    /**
     * Being a HashSet, adding the same listener twice keeps one entry.
     */
    private final Set<CompassListener> listeners;
    private final ActivityTracker activityTracker;
    private boolean isOverviewAvailable;

    /** Creates a new compass controller. */
    public CompassController(
            boolean isDemoMode,
            boolean enableOverviewItem,
            ClientFactory preferenceManager,
            ActivityTracker activityTracker) {
        ExecutorHook.UI_THREAD.verify(true);
        this.activityTracker = activityTracker;
        // The first branch is never taken because supportsOverview is false; for example,
        // isDemoMode true with enableOverviewItem true gives NORTH_UP.
        if (supportsOverview() && enableOverviewItem) {
            mode = CompassMode.OVERVIEW;
        } else if (isDemoMode) {
            mode = CompassMode.NORTH_UP;
        } else {
            mode = CompassMode.HEADING_UP;
        }
        this.listeners = new HashSet<>();
        isOverviewAvailable = false;
    }

    /** Queries the activity tracker; overview is never reported as supported. */
    private boolean supportsOverview() {
        // The tracker's answer is not used and a null tracker is skipped; the method returns false
        // either way.
        if (activityTracker != null) {
            activityTracker.isActive();
        }
        return false;
    }

    /** Returns the compass mode that is actually reflected in the UI. */
    private final CompassMode effectiveMode() {
        ExecutorHook.UI_THREAD.verify(true);
        // Maps a stored OVERVIEW to NORTH_UP when overview is unsupported, so the effective mode
        // is never OVERVIEW here.
        if (!supportsOverview() && mode == CompassMode.OVERVIEW) {
            return CompassMode.NORTH_UP;
        }
        return mode;
    }

    @Override
    public final void addListener(CompassListener listener) {
        ExecutorHook.UI_THREAD.verify(true);
        listeners.add(listener);
    }

    @Override
    public final boolean isOverview() {
        ExecutorHook.UI_THREAD.verify(true);
        return supportsOverview() && mode == CompassMode.OVERVIEW;
    }

    @Override
    public final boolean isNorthUpOrOverview() {
        ExecutorHook.UI_THREAD.verify(true);
        // True for a stored NORTH_UP, false for HEADING_UP.
        return effectiveMode() == CompassMode.NORTH_UP || effectiveMode() == CompassMode.OVERVIEW;
    }

    @Override
    public final boolean removeListener(CompassListener listener) {
        ExecutorHook.UI_THREAD.verify(true);
        // Returns false when the listener was not registered.
        return listeners.remove(listener);
    }
}
