/*
 * Routes event-bus events to a VehicleQuirksListener. register builds one subscriber per event
 * class, each carrying an index, and dispatch uses that index to cast the event and call the
 * listener. Vehicle info events reach onVehicleInfo (0), and fix events reach onInitialFix (1).
 * Both subscribers run on the LOCATION_DISPATCHER hook.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;

/**
 * Generated subscriber that dispatches events to a VehicleQuirksListener.
 *
 * Also provides the registration helper for a VehicleQuirksListener.
 */
public final class NavigationSubscriber<T> extends com.google.android.libraries.navigation.internal.eventbus.SubscriberBase<T> {
  /**
   * Fixed by register at 0 or 1, and read only by dispatch.
   */
  private final int methodIndex;

  private NavigationSubscriber(int methodIndex, Class<? extends com.google.android.libraries.navigation.internal.markers.SubclassMarker> eventType, T target, com.google.android.libraries.navigation.internal.threading.ExecutorHook executorHook) {
    super(eventType, target, executorHook);
    this.methodIndex = methodIndex;
  }

  @Override
  public final void dispatch(com.google.android.libraries.navigation.internal.markers.SubclassMarker event) {
    // The cast in each case holds because register creates index 0 only for VehicleInfoEvent and
    // index 1 only for FixEvent.
    switch (methodIndex) {
      case 0:
        ((VehicleQuirksListener) this.target).onVehicleInfo ((com.google.android.libraries.navigation.internal.events.VehicleInfoEvent) event);
        break;
      case 1:
        ((VehicleQuirksListener) this.target).onInitialFix ((com.google.android.libraries.navigation.internal.events.FixEvent) event);
        break;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void register(com.google.android.libraries.navigation.internal.eventbus.ConfigProvider subscriberConfig, VehicleQuirksListener target) {
    SubscriberRegistry.SubscriberRegistryBuilder subscriberRegistryBuilder = new SubscriberRegistry.SubscriberRegistryBuilder();
    com.google.android.libraries.navigation.internal.threading.ExecutorHook executorHook;
    // executorHook is assigned within this argument list, and the following put reuses it, so this
    // put must run first.
    subscriberRegistryBuilder.put(com.google.android.libraries.navigation.internal.events.VehicleInfoEvent.class, new NavigationSubscriber (0, com.google.android.libraries.navigation.internal.events.VehicleInfoEvent.class, target, executorHook = com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER));
    subscriberRegistryBuilder.put(com.google.android.libraries.navigation.internal.events.FixEvent.class, new NavigationSubscriber (1, com.google.android.libraries.navigation.internal.events.FixEvent.class, target, executorHook));

    // Registers both subscribers together, keyed on the listener instance.
    subscriberConfig.register(target, subscriberRegistryBuilder.build());
  }
}
