/*
 * Collects route callbacks with their listeners and waits on the event bus for a RouteUpdate
 * carrying a RouteInfo. register stores the pair, remembers the handle and subscribes once per
 * round. An update makes dispatch start one request per stored callback, after which detach drops
 * the handle, unsubscribes and clears the callbacks, so each round fires at most once. Any change
 * of active state also detaches, discarding pending callbacks.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.directions.RouteInfo;
import com.google.android.libraries.navigation.internal.messagebus.ConfigProvider;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.routeevents.RouteUpdate;
import com.google.android.libraries.navigation.internal.session.NavigationContext;
import com.google.android.libraries.navigation.internal.session3.SessionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Observes {@link RouteUpdate} events.
 */
public class ReportRegistry implements SessionListener {
  /**
   * Keyed by callback, so registering the same callback again replaces its listener instead of
   * adding a second request.
   */
  private final HashMap<RouteRequestManager.RouteCallback, com.google.android.libraries.navigation.internal.drivesim.RouteListener> callbacks;
  private final ConfigProvider eventBus;

  private RouteRequestManager pendingHandle;
  /**
   * Guards the bus subscription so repeated register calls subscribe once and detach unsubscribes
   * once.
   */
  private boolean registered;

  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/vc/ax");

  public ReportRegistry(ConfigProvider eventBus) {
    callbacks = new HashMap<>();
    this.eventBus = eventBus;
  }

  public final void register(
      RouteRequestManager handle,
      RouteRequestManager.RouteCallback callback,
      com.google.android.libraries.navigation.internal.drivesim.RouteListener routeListener) {
    ExecutorHook.NAVIGATION_INTERNAL.checkOnThread(true);
    callbacks.put(callback, routeListener);
    attach(handle);
  }

  public void onEventUpdate(RouteUpdate event) {
    RouteInfo info = (RouteInfo) event.getPayload();
    // A null payload or no pending handle makes the event a no-op, leaving the subscription in
    // place.
    RouteRequestManager handle = pendingHandle;

    if (info != null && handle != null) {
      dispatch(handle, info, null);
    }
  }

  @Override
  public void onActiveChanged(boolean isActive) {
    detach();
  }

  private final void attach(RouteRequestManager handle) {
    // The newest handle wins: a second register before an update replaces the handle used for
    // every stored callback.
    pendingHandle = handle;
    if (!registered) {
      registered = true;
      ReportRegistrySubscriber.subscribe(eventBus, this);
    }
  }

  public final void dispatch(RouteRequestManager handle, RouteInfo routeInfo, RouteRequestManager.RouteCallback excluded) {
    ExecutorHook.NAVIGATION_INTERNAL.checkOnThread(true);

    // Removing the excluded callback first keeps the loop below from starting a request for it.
    if (excluded != null) {
      callbacks.remove(excluded);
    }

    for (Map.Entry<RouteRequestManager.RouteCallback, com.google.android.libraries.navigation.internal.drivesim.RouteListener> entry : callbacks.entrySet()) {
      handle.startRequest(entry.getKey(), entry.getValue(), routeInfo);
    }
    // Runs after every dispatch, so later RouteUpdates are ignored until register is called again.
    detach();
  }

  private final void detach() {
    pendingHandle = null;
    if (registered) {
      registered = false;
      eventBus.unregister(this);
      callbacks.clear();
    }
  }

  @Override
  public void onStateChanged(NavigationContext navigationContext) {
  }
}
