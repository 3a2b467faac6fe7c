package com.google.android.libraries.navigation.internal.compassmode;

/** An interface to control the compass unit. */
public interface CompassControl {

    /** Adds a compass event listener to listen to state changes. */
    void addListener(CompassListener listener);

    /**
     * Returns true if the current mode is either NORTH_UP or OVERVIEW.
     */
    boolean isNorthUpOrOverview();

    /** Returns true if the current mode is overview. */
    boolean isOverview();

    /** Removes the given listener from any state changes. */
    boolean removeListener(CompassListener listener);
}
