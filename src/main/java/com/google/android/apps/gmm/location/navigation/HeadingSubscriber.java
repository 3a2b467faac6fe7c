/*
 * Routes event-bus events to a HeadingTracker. register creates one subscriber per event class,
 * each tagged with an index, and dispatch casts the event and calls the matching tracker method.
 * Heading events go to onHeading (0), vehicle info events go to onStateChange (1), and pause
 * events go to onPause (2). All three share the LOCATION_DISPATCHER hook, which is the same hook
 * the tracker's setListener and maybeDispatch assert with checkThread.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;

/**
 * Generated subscriber that dispatches events to a HeadingTracker.
 *
 * <p/>Also provides the registration helper for a HeadingTracker.
 */
public final class HeadingSubscriber<T> extends com.google.android.libraries.navigation.internal.eventbus.SubscriberBase<T> {
  /**
   * Set only by register, to 0, 1 or 2. It selects the handler in dispatch.
   */
  private final int methodIndex;

  private HeadingSubscriber(int methodIndex, Class<? extends com.google.android.libraries.navigation.internal.markers.SubclassMarker> eventType, T target, com.google.android.libraries.navigation.internal.threading.ExecutorHook executorHook) {
    super(eventType, target, executorHook);
    this.methodIndex = methodIndex;
  }

  @Override
  public final void dispatch(com.google.android.libraries.navigation.internal.markers.SubclassMarker event) {
    // The casts below are valid only because register pairs each index with the event class it was
    // created for.
    switch (methodIndex) {
      case 0:
        ((HeadingTracker) this.target).onHeading ((com.google.android.libraries.navigation.internal.events.HeadingEvent) event);
        break;
      case 1:
        ((HeadingTracker) this.target).onStateChange ((com.google.android.libraries.navigation.internal.events.VehicleInfoEvent) event);
        break;
      case 2:
        ((HeadingTracker) this.target).onPause ((com.google.android.libraries.navigation.internal.state.PauseEvent) event);
        break;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void register(com.google.android.libraries.navigation.internal.eventbus.ConfigProvider subscriberConfig, HeadingTracker target) {
    SubscriberRegistry.SubscriberRegistryBuilder subscriberRegistryBuilder = new SubscriberRegistry.SubscriberRegistryBuilder();
    com.google.android.libraries.navigation.internal.threading.ExecutorHook executorHook;
    // executorHook is assigned here and reused by the next two puts, so this line must remain the
    // first of the three.
    subscriberRegistryBuilder.put(com.google.android.libraries.navigation.internal.events.HeadingEvent.class, new HeadingSubscriber (0, com.google.android.libraries.navigation.internal.events.HeadingEvent.class, target, executorHook = com.google.android.libraries.navigation.internal.threading.ExecutorHook.LOCATION_DISPATCHER));
    subscriberRegistryBuilder.put(com.google.android.libraries.navigation.internal.events.VehicleInfoEvent.class, new HeadingSubscriber (1, com.google.android.libraries.navigation.internal.events.VehicleInfoEvent.class, target, executorHook));
    subscriberRegistryBuilder.put(com.google.android.libraries.navigation.internal.state.PauseEvent.class, new HeadingSubscriber (2, com.google.android.libraries.navigation.internal.state.PauseEvent.class, target, executorHook));

    // All three subscribers are registered under the tracker as the key.
    subscriberConfig.register(target, subscriberRegistryBuilder.build());
  }
}
