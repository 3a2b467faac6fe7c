/*
 * Adapter between the state subscriber and MapStateController: a state event replaces the current
 * state with the event's a field, and a tick handles the state already held again without
 * replacing it.
 */
package com.google.android.libraries.navigation.internal.fz;

import com.google.android.libraries.navigation.internal.events3.x_2;

/**
 * Forwards state events from the event bus to {@link MapStateController}.
 */
final class StateRelay {
  private final MapStateController controller;

  public StateRelay(MapStateController controller) {
    this.controller = controller;
  }

  public final void onStateEvent(x_2 event) {
    controller.setState(event.a);
  }

  public final void onTick() {
    MapStateController controller = this.controller;
    controller.handleState(controller.currentState);
  }
}
