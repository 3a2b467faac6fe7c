/*
 * Routes three event types from the bus to SensorLocationController. Each subscriber holds an
 * index that register assigns together with the event class, and dispatch switches on that index
 * to cast the event and call the matching handler. All three run on the LOCATION_SENSORS executor.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.car.Acceleration;
import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class SensorSubscriber<T> extends SubscriberBase<T> {
  private final int eventIndex;

  @Override
  public final void dispatch(SubclassMarker event) {
    // The indices are 0 for ZoomEvent to onSensorSample, 1 for Acceleration to onAcceleration and
    // 2 for PanEvent to onLocationUpdate. They must stay in line with register, since a mismatched
    // pair fails in the cast.
    switch (this.eventIndex) {
      case 0:
        ((SensorLocationController) this.target).onSensorSample((ZoomEvent) event);
        return;
      case 1:
        ((SensorLocationController) this.target).onAcceleration((Acceleration) event);
        return;
      case 2:
        ((SensorLocationController) this.target).onLocationUpdate((PanEvent) event);
        return;
      default:
        // Reached only when a subscriber was built with an index outside 0 to 2.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  private SensorSubscriber(int eventIndex, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook executor) {
    super(eventClass, target, executor);
    this.eventIndex = eventIndex;
  }

  public static void register(ConfigProvider eventBus, SensorLocationController controller) {
    SubscriberRegistry.SubscriberRegistryBuilder builder = new SubscriberRegistry.SubscriberRegistryBuilder();
    // Each entry is keyed by the class it casts to, so the registry sends each event type only to
    // the subscriber that can handle it.
    builder.put(ZoomEvent.class, new SensorSubscriber(0, ZoomEvent.class, controller, ExecutorHook.LOCATION_SENSORS));
    builder.put(Acceleration.class, new SensorSubscriber(1, Acceleration.class, controller, ExecutorHook.LOCATION_SENSORS));
    builder.put(PanEvent.class, new SensorSubscriber(2, PanEvent.class, controller, ExecutorHook.LOCATION_SENSORS));
    eventBus.register(controller, builder.build());
  }
}
