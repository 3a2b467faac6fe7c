package com.google.android.libraries.navigation.internal.metrics;

/**
 * Receives clicks from ZoomControls.
 */
public interface ZoomListener {
    /** Called when the user requests zoom-in. */
    void onZoomIn();

    /** Called when the user requests zoom-out. */
    void onZoomOut();
}
