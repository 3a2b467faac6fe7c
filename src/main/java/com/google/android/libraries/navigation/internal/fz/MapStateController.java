package com.google.android.libraries.navigation.internal.fz;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing2.cg_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.ar;
import com.google.android.libraries.navigation.internal.fy.l_2;
import com.google.android.libraries.navigation.internal.prompts.k;
import com.google.android.libraries.navigation.internal.prompts.u_2;

import java.util.ArrayList;

/**
 * Controller to bring visualization of a {@link u_2} to
 * the map.
 */
public class MapStateController implements com.google.android.libraries.navigation.internal.ga.a_2 {

  private final com.google.android.libraries.navigation.internal.ga.c_2 stateController;

  private final com.google.android.libraries.navigation.internal.je.e eventBus;

  // tracks whether we have are currently subscribed to the eventBus.
  private boolean subscribed;

  private boolean started;

  public u_2 currentState;

  private final StateRelay cameraRelay = new StateRelay(this);

  private final GestureFlagHandler flagListener = new GestureFlagHandler(this);

  public MapStateController(com.google.android.libraries.navigation.internal.ga.c_2 stateController, com.google.android.libraries.navigation.internal.je.e eventBus) {
    this.stateController = az.a(stateController, "stateController");
    this.eventBus = az.a(eventBus, "eventBus");
  }

  @Override
  public void e() {}

  /**
   * Only after this does registerRelay() subscribe, so state events are ignored until the
   * controller has started.
   */
  @Override
  public void f() {
    this.started = true;
    GestureFlagSubscriber.subscribe(this.eventBus, this.flagListener);
  }

  @Override
  public void b(Bundle bundle) {}

  @Override
  public void a(Bundle bundle) {}

  /**
   * Removes both subscriptions before clearing the started flag, so no relay stays registered
   * after stopping.
   */
  @Override
  public void g() {
    unregisterRelay();
    this.eventBus.a(flagListener);
    this.started = false;
  }

  @Override
  public void a(Configuration configuration) {}

  /**
   * Undoes the visualization added for the outgoing state; types that are not handled need no
   * release.
   */
  private void releaseState(u_2 state) {
    if (state instanceof k) {
      this.stateController.i();
    } else if (state instanceof com.google.android.libraries.navigation.internal.vp.l_2) {
      this.stateController.b();
    }
  }

  /**
   * Processes the given state.
   */
  final void handleState(u_2 state) {
    // A state whose c() is true is skipped; a null state reaches the type checks and nothing is
    // dispatched for it.
    if (state != null && state.c()) {
      return;
    }

    if (state instanceof k) {
      dispatchRouteLegs((k) state);
    } else if (state instanceof com.google.android.libraries.navigation.internal.vp.l_2) {
      z_2 location = ((com.google.android.libraries.navigation.internal.vp.l_2) state).a();
      if (location == null) {
        return;
      }
      this.stateController.a(location);
    }
  }

  /**
   * Order matters: the old state is released before the new one is applied, stored, and then
   * drawn. Null to null does nothing.
   */
  public final void setState(u_2 newState) {
    u_2 state = this.currentState;
    if (state == null && newState == null) {
      return;
    }
    releaseState(state);
    this.stateController.a(newState);
    this.currentState = newState;
    handleState(newState);
  }

  // Unregisters this relay from the event bus if it is active.
  private void unregisterRelay() {
    if (!this.subscribed) {
      return;
    }
    this.subscribed = false;
    this.eventBus.a(cameraRelay);
  }

  /**
   * The end is start plus length, so for example c = 10 and d = 5 gives a range from 10 to 15.
   */
  private static l_2 createLabelEntry(an_2 routeData, cg_2.f_2 location) {
    return new l_2(
        routeData, location.c, location.c + location.d);
  }

  /**
   * Calculates and dispatches the labeled route legs to the
   * state controller.
   */
  private void dispatchRouteLegs(k state) {
    cg_2.b_2 style = state.h();
    ArrayList<l_2> routeLegs = new ArrayList<>();
    // When e is set, every leg of the route is shown in full, from 0 to its y value.
    if (style.e) {
      ar route = state.f();
      if (route != null) {
        for (an_2 leg : route) {
          routeLegs.add(new l_2(leg, 0, leg.y));
        }
      }
    } else {
      // First leg, shown when bit 1 of the style flags is set.
      an_2 leg = state.e();
      if (leg != null && (style.b & 1) != 0) {
        cg_2.f_2 label = style.c;
        routeLegs.add(createLabelEntry(leg, label != null ? label : cg_2.f_2.a));
      }
      // Second leg, shown when bit 2 of the style flags is set.
      leg = state.d();
      if (leg != null && (style.b & 2) != 0) {
        cg_2.f_2 label = style.d;
        routeLegs.add(createLabelEntry(leg, label != null ? label : cg_2.f_2.a));
      }
    }
    // Nothing is sent to the state controller when no leg qualifies.
    if (routeLegs.isEmpty()) {
      return;
    }
    this.stateController.a(state.i(), routeLegs.toArray(new l_2[0]));
  }

  /**
   * When {@code active} is set, stops listening for state events and clears
   * the current state; otherwise starts listening for state events.
   */
  public final void setActive(boolean active) {
    // Unsubscribing before setState(null) stops a queued state event from bringing the cleared
    // state back.
    if (active) {
      unregisterRelay();
      setState(null);
    } else {
      registerRelay();
    }
  }

  // Registers this relay with the event bus if it is not already active.
  private void registerRelay() {
    // Subscribes at most once, and only while started.
    if (!this.subscribed && this.started) {
      this.subscribed = true;
      StateEventSubscriber.subscribe(this.eventBus, this.cameraRelay);
    }
  }
}
