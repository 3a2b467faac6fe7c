package com.google.android.libraries.navigation.internal.guidance2;

/**
 * Observer for guidance start and end events.
 */
public interface LifecycleListener extends GuidanceCallback {
    /**
     * Called when guidance starts; onEnd marks the matching end.
     */
    void onStart();

    void onEnd();
}
