/*
 * Applies bus events delivered by SubscriberBinding to HeadingManager. Travel-mode, navigation and
 * low-power changes update the manager's public fields and then call refreshProvider, while
 * gesture-end events go straight to the main provider.
 */
package com.google.android.libraries.navigation.internal.heading;

import com.google.android.libraries.navigation.internal.power.LowPowerEvent;
import com.google.android.libraries.navigation.internal.headingevents.GestureEndEvent;
import com.google.android.libraries.navigation.internal.headingevents.NavigatingEvent;
import com.google.android.libraries.navigation.internal.routingsessions.RerouteSession;
import com.google.android.libraries.navigation.internal.wrappers.SourceWrapper;

/**
 * Handles navigation events and refreshes the heading provider of the HeadingManager.
 */
final class HeadingEventHandler {
  /** Reference to enclosing class. */
  private final HeadingManager owner;

  public HeadingEventHandler(HeadingManager owner) {
    this.owner = owner;
  }

  public final void forwardEvent(GestureEndEvent e) {
    // Goes to mainProvider even when another provider is current.
    owner.mainProvider.handleGestureEnd(e);
  }

  public final void onSourceChange(SourceWrapper event) {
    owner.travelMode = event.source.getTravelMode();
    owner.refreshProvider();
  }

  public final void onNavigating(NavigatingEvent event) {
    owner.navigating = event.navigating;
    owner.refreshProvider();
  }

  public final void onLowPower(LowPowerEvent event) {
    owner.lowPowerMode = event.enabled;
    owner.refreshProvider();
  }

  public final void onRouteChange(RerouteSession session) {
    // Takes the travel mode from the reroute session's route options, the same field
    // onSourceChange fills from the source.
    owner.travelMode = session.session.getRoute().options.travelMode;
    owner.refreshProvider();
  }

}
