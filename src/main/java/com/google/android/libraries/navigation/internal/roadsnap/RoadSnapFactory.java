package com.google.android.libraries.navigation.internal.roadsnap;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.snapping.RoadSnapper;
import com.google.android.libraries.navigation.internal.snapdefaults.Defaults;
import com.google.android.libraries.navigation.internal.ua.NavComponents;
import com.google.android.libraries.navigation.internal.ua.NavEnvironment;
import com.google.android.libraries.navigation.internal.roadsnapprovider.RoadSnappedLocationProvider;
import com.google.android.libraries.navigation.internal.um.ExecutorHolder;

import java.util.concurrent.Executors;

/**
 * Builds a fully configured RoadSnapper.
 */
public final class RoadSnapFactory {
    /**
     * Set by enable(); get() throws IllegalStateException until then. Nothing resets it.
     */
    private static boolean permissionsAccepted = false;

    static {
        // Created during class initialization; the instance is not kept.
        new ExecutorHolder(Defaults.INSTANCE, Executors.newSingleThreadExecutor());
    }

    /**
     * Creates and returns a RoadSnapper. {@link #enable()} must have been called before.
     * @return the RoadSnapper
     */
    public static RoadSnapper get() {
        Checks.checkState(
                permissionsAccepted,
                "You must call permissionsAllowedAndTermsAccepted() before you can access the"
                        + " RoadSnappedLocationProvider.");
        // Fails unless the environment is configured, so both enable() and
        // NavEnvironment.configure must have run first.
        NavComponents components = NavEnvironment.get();
        // Each call builds a new provider; callers keep the one they receive.
        return new RoadSnappedLocationProvider(components.getLocationSource(), components.getSnapConfig());
    }

    /**
     * Call this once the user has allowed location permissions and accepted terms of service to
     * start getting road snapped locations.
     */
    public static void enable() {
        permissionsAccepted = true;
    }
}
