package com.google.android.libraries.navigation.internal.ua;

/**
 * Supplies a {@link Content}.
 */
public interface BindingSupplier {
    /**
     * Each call may return a different instance; nothing here requires caching.
     */
    Content get();
}
