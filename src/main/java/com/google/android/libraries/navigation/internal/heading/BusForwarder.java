/*
 * Turns heading-provider callbacks into event-bus posts, so whichever provider HeadingManager has
 * selected reaches subscribers through the manager's shared bus.
 */
package com.google.android.libraries.navigation.internal.heading;

import com.google.android.libraries.navigation.internal.headingevents.GestureEvent;
import com.google.android.libraries.navigation.internal.headingevents.HeadingUpdate;
import com.google.android.libraries.navigation.internal.headingapi.HeadingListener;
import com.google.android.libraries.navigation.internal.route.RouteUpdate;

/** Forwards listener callbacks to the event bus. */
final class BusForwarder implements HeadingListener {
  /**
   * Read on every callback for its public eventBus; HeadingManager.refreshProvider moves this one
   * adapter instance from provider to provider.
   */
  private final HeadingManager manager;

  public BusForwarder(HeadingManager manager) {  
    this.manager = manager;
  }

  @Override
  public final void onBucketChanged(int bucket) {
  // Each bucket change becomes a GestureEvent carrying the bucket value unchanged.
  manager.eventBus.post(new GestureEvent(bucket));
}

  /** Posts a new heading value to the event bus. */
  @Override
  public final void onHeadingChanged(
      float angle,
      float reportedDeviation,
      Float currentSpeedKph,
      RouteUpdate.Mode mode,
      RouteUpdate.Category category,
      float lastRerouteTime,
      float urgencyMs) {
    // Mode and category enums are reduced to their number fields, or left null when absent; every
    // other value passes through as given.
    manager.eventBus.post(
        new HeadingUpdate(
            angle,
            reportedDeviation,
            currentSpeedKph,
            mode == null ? null : Integer.valueOf(mode.number),
            category == null ? null : Integer.valueOf(category.number),
            lastRerouteTime,
            urgencyMs));
  }
}
