/*
 * Routes SensorStateEvent messages from the event bus to SensorDataProcessor.onSensorState.
 * register builds a registry with a single entry keyed by SensorStateEvent and runs its handler on
 * the LOCATION_SENSORS executor. dispatch relies on the subscriber's index to choose the handler.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class SensorStateSubscriber<T> extends SubscriberBase<T> {
  private final int eventIndex;

  @Override
  public final void dispatch(SubclassMarker event) {
    // The only subscriber that register builds uses index 0, so events handled here always take
    // this branch; any other index throws.
    if (this.eventIndex == 0) {
      ((SensorDataProcessor) this.target).onSensorState((SensorStateEvent) event);
    } else {
      throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  private SensorStateSubscriber(int index, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook executor) {
    super(eventClass, target, executor);
    this.eventIndex = 0;
  }

  public static void register(ConfigProvider eventBus, SensorDataProcessor processor) {
    SubscriberRegistry.SubscriberRegistryBuilder builder = new SubscriberRegistry.SubscriberRegistryBuilder();
    // The class key and the cast in dispatch must agree, or dispatch fails with a
    // ClassCastException.
    builder.put(SensorStateEvent.class, new SensorStateSubscriber(0, SensorStateEvent.class, processor, ExecutorHook.LOCATION_SENSORS));
    eventBus.register(processor, builder.build());
  }
}
