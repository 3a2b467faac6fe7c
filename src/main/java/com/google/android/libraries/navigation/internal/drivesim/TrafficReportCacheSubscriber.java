/*
 * Connects a TrafficReportCache to the event bus for ArrivalTarget events. subscribe registers a
 * one-entry map from the ArrivalTarget class to a wrapper run on the navigation-internal executor,
 * keyed by the cache itself. TrafficReportCache.onStateChanged calls subscribe, and
 * onActiveChanged later removes it through eventBus.unregister. deliver casts each event and
 * forwards it to onHistoryEvent.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.messagebus.ConfigProvider;
import com.google.android.libraries.navigation.internal.messagebus.SubscriberBase;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.events3.ArrivalTarget;

// Delivers ArrivalTarget events to a TrafficReportCache.
public final class TrafficReportCacheSubscriber<T> extends SubscriberBase<T> {
  private final int flags;

  private TrafficReportCacheSubscriber(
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
    ((TrafficReportCache) subscriber).onHistoryEvent((ArrivalTarget) event);
  }

  public static void subscribe(ConfigProvider bus, TrafficReportCache subscriber) {
    ImmutableMap.Builder builder = new ImmutableMap.Builder<>();
    builder = builder.put(ArrivalTarget.class, new TrafficReportCacheSubscriber(0, ArrivalTarget.class, subscriber, ExecutorHook.NAVIGATION_INTERNAL));
    // Keying the registration by the cache lets it unregister itself without keeping a reference
    // to this wrapper.
    bus.register(subscriber, builder.a());
  }
}
