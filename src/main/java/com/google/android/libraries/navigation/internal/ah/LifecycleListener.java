package com.google.android.libraries.navigation.internal.ah;

/**
 * Listener for start and stop events.
 */
public interface LifecycleListener {

  /**
   * Called when the listener's owner starts.
   */
  void onStart();

  /**
   * Called when the listener's owner stops.
   */
  void onStop();
}
