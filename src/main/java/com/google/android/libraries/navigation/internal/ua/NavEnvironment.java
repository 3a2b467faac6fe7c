package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.common.Checks;

/**
 * Central environment holding onto dependencies that must only be created once.
 *
 * <p>It is an error to call {@link #get} before this has been configured.
 *
 * <p>It is an error to call {@link #configure} multiple times.
 */
public final class NavEnvironment {
    /**
     * Set once by configure; get() calls this supplier lazily to build the single instance.
     */
    private static BindingSupplier pendingConfig;
    private static volatile NavComponents instance;
    private static final Object lock = new Object();

    /**
     * Get access to components.
     */
    public static NavComponents get() {
        Checks.checkState(
                isConfigured(),
                "Environment has not been configured. You must call setNavEnvironment() before"
                        + " getOrCreate().");

        // Reads the field once outside the lock, so an instance that is already built is returned
        // without synchronizing.
        NavComponents components = instance;
        if (components != null) {
            return components;
        }

        synchronized (lock) {
            // Rechecked under the lock, so concurrent first callers invoke the supplier only once.
            if (instance == null && pendingConfig != null) {
                instance = pendingConfig.get();
            }

            return instance;
        }
    }

    public static void configure(BindingSupplier service) {
        synchronized (lock) {
            // A second configure fails even if the first supplier has not been used yet.
            Checks.checkState(pendingConfig == null, "Environment has already been configured.");
            pendingConfig = service;
        }
    }

    public static boolean isConfigured() {
        return pendingConfig != null;
    }
}
