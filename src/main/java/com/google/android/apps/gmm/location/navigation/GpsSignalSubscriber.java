/*
 * Routes event-bus events to a GpsSignalTracker. register builds one subscriber per event type,
 * each holding an index that dispatch uses to choose the tracker method, and hands the set to the
 * config provider keyed on the tracker. Fix events go to onFix and sensor status events go to
 * onSensor.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;

/**
 * Generated subscriber that dispatches events to a GpsSignalTracker.
 *
 * <p/>Also provides the registration helper for a GpsSignalTracker.
 */
public final class GpsSignalSubscriber<T> extends com.google.android.libraries.navigation.internal.eventbus.SubscriberBase<T> {
  /**
   * Picks the tracker method in dispatch. register only ever passes 0 for FixEvent or 1 for
   * SensorStatusEvent.
   */
  private final int methodIndex;

  private GpsSignalSubscriber(int methodIndex, Class<? extends com.google.android.libraries.navigation.internal.markers.SubclassMarker> eventType, T target, com.google.android.libraries.navigation.internal.threading.ExecutorHook executorHook) {
    super(eventType, target, executorHook);
    this.methodIndex = methodIndex;
  }

  @Override
  public final void dispatch(com.google.android.libraries.navigation.internal.markers.SubclassMarker event) {
    // Each cast of event is sound only because register pairs every index with the matching event
    // class.
    switch (methodIndex) {
      case 0:
        ((GpsSignalTracker) this.target).onFix ((com.google.android.libraries.navigation.internal.events.FixEvent) event);
        break;
      case 1:
        ((GpsSignalTracker) this.target).onSensor ((com.google.android.libraries.navigation.internal.location.SensorStatusEvent) event);
        break;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void register(com.google.android.libraries.navigation.internal.eventbus.ConfigProvider subscriberConfig, GpsSignalTracker target) {
    SubscriberRegistry.SubscriberRegistryBuilder subscriberRegistryBuilder = new SubscriberRegistry.SubscriberRegistryBuilder();
    com.google.android.libraries.navigation.internal.threading.ExecutorHook executorHook;
    // The hook is assigned inside this call's arguments, so this put must stay before the next
    // one, which reuses it. Both subscribers therefore share LOCATION_DISPATCHER, the same hook
    // the tracker checks with checkThread.
    subscriberRegistryBuilder.put(com.google.android.libraries.navigation.internal.events.FixEvent.class, new GpsSignalSubscriber (0, com.google.android.libraries.navigation.internal.events.FixEvent.class, target, executorHook = com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER));
    subscriberRegistryBuilder.put(com.google.android.libraries.navigation.internal.location.SensorStatusEvent.class, new GpsSignalSubscriber (1, com.google.android.libraries.navigation.internal.location.SensorStatusEvent.class, target, executorHook));

    subscriberConfig.register(target, subscriberRegistryBuilder.build());
  }
}
