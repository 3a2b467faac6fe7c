package com.google.android.libraries.navigation.internal.mu;

/** Provides a visibility callback. */
public interface VisibilityProvider {
  /**
   * Returns the callback that receives visibility changes.
   */
  VisibilityCallback getVisibilityCallback();
}
