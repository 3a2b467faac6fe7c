package com.google.android.libraries.navigation.internal.overlay;

/** Marker interface for the items handled by {@link OverlayStateManager}. */
public interface OverlayObserver {
  // Empty interface
}
