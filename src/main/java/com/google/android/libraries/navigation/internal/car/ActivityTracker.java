/*
 * Interface exposing an isActive flag and a deprecated clearState call.
 */
package com.google.android.libraries.navigation.internal.car;

public interface ActivityTracker {
    boolean isActive();

    @Deprecated
    void clearState();
}
