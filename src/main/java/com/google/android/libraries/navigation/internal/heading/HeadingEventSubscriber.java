/*
 * Connects SensorEventDispatcher's FixBridge to the event bus so each FixEvent posted there
 * reaches FixBridge.forward. subscribe builds a registry with one entry keyed by FixEvent.class
 * and registers it under the bridge. dispatch then casts the delivered value back to FixEvent.
 */
package com.google.android.libraries.navigation.internal.heading;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.headingevents.FixEvent;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class HeadingEventSubscriber<T> extends SubscriberBase<T> {
  /**
   * Selects the handler in dispatch; only kind 0 has one.
   */
  private final int subscriberKind;

  private HeadingEventSubscriber(
      final int subscriberKind,
      Class<? extends SubclassMarker> klass,
      T supplier,
      ExecutorHook bindOn) {
    super(klass, supplier, bindOn);
    this.subscriberKind = 0;
  }

  @Override
  public final void dispatch(SubclassMarker svalue) {
    // Any kind other than 0 throws IllegalStateException rather than dropping the event.
    switch (subscriberKind) {
      case 0:
        // public void onFix(FixEvent e);
        ((SensorEventDispatcher.FixBridge) target).forward((FixEvent) svalue);
        break;
      default:
        throw new IllegalStateException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void subscribe(
      ConfigProvider eventBus, SensorEventDispatcher.FixBridge s) {
    SubscriberRegistry.SubscriberRegistryBuilder<SensorEventDispatcher.FixBridge> builder =
        new SubscriberRegistry.SubscriberRegistryBuilder<
            SensorEventDispatcher.FixBridge>();
    // Binds with ExecutorHook.UI_THREAD, matching the UI-thread check that
    // SensorEventDispatcher.onFix makes when a fix arrives.
    builder =
        builder.put(
            FixEvent.class,
            new HeadingEventSubscriber<SensorEventDispatcher.FixBridge>(
                0, FixEvent.class, s, ExecutorHook.UI_THREAD));
    eventBus.register(s, builder.build());
  }
}
