package com.google.android.libraries.navigation.internal.guidance2;

/**
 * Observer for the reset event.
 */
public interface ResetListener extends GuidanceCallback {
    /**
     * Called on the reset event; no arguments are passed.
     */
    void onReset();
}
