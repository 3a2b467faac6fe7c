/*
 * Turns navigation state events into start and stop calls on a ControllerGroup and a UI delegate.
 * subscribe supplies both and registers for RouteOrLocation events; the first event that reports
 * navigating activates them. The group's onNavigationStarted is run through the executor source on
 * the UI thread hook, and the delegate is started. While active, fragment state changes go to the
 * group, and one whose new state is inactive deactivates both; a later navigating event can then
 * activate again.
 */
package com.google.android.libraries.navigation.internal.navcontrol;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.fragment.FragmentState;
import com.google.android.libraries.navigation.internal.events3.RouteOrLocation;
import com.google.android.libraries.navigation.internal.navui.NavigationUiDelegate;
import com.google.android.libraries.navigation.internal.session.SessionController;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;

public final class NavigationEventForwarder implements SessionController.Listener {

  /**
   * Set before the group is started, so a second navigating event does not activate twice.
   */
  private boolean active = false;

  private NavigationUiDelegate stateDelegate;

  private ControllerGroup controller;

  private final ConfigProvider common;

  private final ExecutorSource mapSource;

  public NavigationEventForwarder(
      ConfigProvider common,

      ExecutorSource mapSource) {
    this.common = common;
    this.mapSource = mapSource;
  }

  private final void activate() {
    active = true;
    // The group is started through the executor source on the UI thread hook, and the delegate is
    // started here directly; both need subscribe to have run, because checkNotNull rejects a null
    // reference.
    mapSource.executeOn(Checks.checkNotNull(controller)::onNavigationStarted, ExecutorHook.UI_THREAD);
    Checks.checkNotNull(stateDelegate).start();
  }

  private final void deactivate() {
    active = false;
    // Unlike activate, the group is stopped inline on the calling thread.
    Checks.checkNotNull(controller).onNavigationStopped();
    Checks.checkNotNull(stateDelegate).stop();
  }

  /**
   * Must run before any event arrives, because activate, deactivate and onFragmentStateChanged use
   * both references.
   */
  public final void subscribe(ControllerGroup controller, NavigationUiDelegate stateDelegate) {
    this.controller = controller;
    this.stateDelegate = stateDelegate;
    EventSubscriber.subscribe(common, this);
  }

  public final void unsubscribe() {
    common.unregister(this);
  }

  public final void onStateEvent(RouteOrLocation event) {
    // Events that are not navigating, and any event while already active, are ignored.
    if (!active && event.isNavigating()) {
      activate();
    }
  }

  @Override
  public final void onFragmentStateInitialized(FragmentState state) {}

  @Override
  public final void onFragmentStateChanged(
      FragmentState newState, FragmentState oldState) {

    // Only forwarded while active; an inactive new state stops the controllers.
    try (TraceSection traceSection =
        Trace.begin("NavigationEventForwarder.onFragmentStateChanged")) {
      if (active) {
        // The group gets the change before deactivation, so controllers see the inactive state
        // first and then onNavigationStopped.
        Checks.checkNotNull(controller).onStateChanged(newState, oldState);
        if (!newState.isActive()) {
          deactivate();
        }
      }
    }
  }
}
