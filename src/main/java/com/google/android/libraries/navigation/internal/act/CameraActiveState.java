package com.google.android.libraries.navigation.internal.act;

/**
 * Starts true, so a new state counts as active until it is cleared.
 */
public final class CameraActiveState extends com.google.android.libraries.navigation.internal.rw.w_2 {
  /** Volatile so that a change made on one thread is seen by the others. */
  public volatile boolean active = true;
}
