package com.google.android.libraries.navigation.internal.guidance2;

/**
 * Observer for guidance stop events.
 */
public interface StopListener extends GuidanceCallback {
    /**
     * Called when guidance stops; no arguments are passed.
     */
    void onStop();
}
