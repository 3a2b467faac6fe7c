/*
 * Connects a ReportRegistry to the event bus for RouteUpdate events. subscribe builds a one-entry
 * map from the RouteUpdate class to a wrapper that runs on the navigation-internal executor and
 * registers it under the registry itself. The bus later calls deliver, which casts the event and
 * forwards it to onEventUpdate.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.messagebus.ConfigProvider;
import com.google.android.libraries.navigation.internal.messagebus.SubscriberBase;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routeevents.RouteUpdate;

// Delivers RouteUpdate events to a ReportRegistry.
public final class ReportRegistrySubscriber<T> extends SubscriberBase<T> {
  private final int flags;

  private ReportRegistrySubscriber(
      int flags,
      Class<? extends SubclassMarker> event_class,
      T subscriber,
      ExecutorHook me_executor_availability) {
    super(event_class, subscriber, me_executor_availability);
    // Set to 0 whatever value is passed in, so every instance built here has flags equal to 0.
    this.flags = 0;
  }

  @Override
  public void deliver(SubclassMarker event) {
    if (flags != 0) {
      throw new IllegalStateException(new StringBuilder(65)
          .append("SubscriberGenerator codegenned incomplete switch statement!").toString());
    }
    ((ReportRegistry) subscriber).onEventUpdate((RouteUpdate) event);
  }

  public static void subscribe(ConfigProvider bus, ReportRegistry subscriber) {
    ImmutableMap.Builder builder = new ImmutableMap.Builder<>();
    builder = builder.put(RouteUpdate.class, new ReportRegistrySubscriber(0, RouteUpdate.class, subscriber, ExecutorHook.NAVIGATION_INTERNAL));
    // Registering under the registry object lets ReportRegistry.detach remove the subscription
    // with eventBus.unregister(this).
    bus.register(subscriber, builder.a());
  }
}
