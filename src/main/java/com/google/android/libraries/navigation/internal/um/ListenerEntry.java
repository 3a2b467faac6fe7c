/*
 * Holds one distance watcher with its two change thresholds and the index and offset it was last
 * notified at; the watcher's owner updates the last values.
 */
package com.google.android.libraries.navigation.internal.um;

import com.google.android.libraries.navigation.internal.listeners.DistanceWatcher;

final class ListenerEntry {
  public final int thresholdY;
  public final int thresholdX;
  public final DistanceWatcher listener;
  public int lastX;
  public int lastY;
  public ListenerEntry(int thresholdX, int thresholdY, DistanceWatcher listener) {
    this.thresholdY = thresholdY;
    this.thresholdX = thresholdX;
    this.listener = listener;
  }
}
