/*
 * Registers a NightModeController.LocationEventHandler on an event bus for RouteUpdate events and
 * routes each delivered event to its onLocationEvent method. subscribe builds a registry that maps
 * RouteUpdate to a single subscriber with the UI-thread executor hook. It then registers that
 * registry keyed by the handler, the same object NightModeController later passes to unregister.
 * dispatch picks the target method by the stored index.
 */
package com.google.android.libraries.navigation.internal.nightmode3;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.route3.RouteUpdate;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/**
 * A subscriber that forwards {@link RouteUpdate} events to a
 * {@link NightModeController.LocationEventHandler}.
 */
public final class NightModeEventSubscriber<T> extends SubscriberBase<T> {
  private final int index;
  private NightModeEventSubscriber(
      int index,
      Class<? extends SubclassMarker> type,
      T handler,
      ExecutorHook executorHook) {
    super( type,  handler,  executorHook);
    this.index = 0;
  }
  @Override
  public final void dispatch(SubclassMarker val) {
    // Case 0 casts both the handler and the event, so an event of another type throws
    // ClassCastException. Any other index throws IllegalStateException.
    switch (index) {
      case 0:
        NightModeController.LocationEventHandler castedHandler =
            (NightModeController.LocationEventHandler) handler;
        castedHandler.onLocationEvent(
            (RouteUpdate) val);
        return;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
  /**
   * Every call builds and registers a new registry for obj; the subscriber carries
   * ExecutorHook.UI_THREAD, the same hook that updateFromLocation verifies.
   */
  public static void subscribe(ConfigProvider eventBus, NightModeController.LocationEventHandler obj) {
    SubscriberRegistry.Builder registryBuilder =
        new SubscriberRegistry.Builder<>();
    registryBuilder.put(
          RouteUpdate.class,
            new NightModeEventSubscriber<NightModeController.LocationEventHandler>(
            0,
            RouteUpdate.class,
             obj,
            ExecutorHook.UI_THREAD));
    eventBus.register(obj, registryBuilder.build());
  }
}
