/*
 * Immutable bundle of two flags and an ArConfig, all set once in the constructor.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.settings.ArConfig;

public final class NavigationConfigEvent implements SubclassMarker {
    public final boolean arEnabled;
    public final ArConfig config;
    public final boolean drivingEnabled;

    /**
     * The argument order is arEnabled, drivingOptions, config, which differs from the field order;
     * the drivingOptions parameter fills the drivingEnabled field.
     */
    public NavigationConfigEvent(boolean arEnabled, boolean drivingOptions, ArConfig config) {
        this.arEnabled = arEnabled;
        this.drivingEnabled = drivingOptions;
        this.config = config;
    }
}
