/*
 * Registers a NavigationEventForwarder with a config provider so that RouteOrLocation events reach
 * its onStateEvent. The subscriber uses the UI thread hook, and its dispatch picks the target
 * method by switch index. subscribe builds a registry holding that single subscriber and registers
 * it under the forwarder.
 */
package com.google.android.libraries.navigation.internal.navcontrol;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.events.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.events3.RouteOrLocation;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/** Delivers {@link RouteOrLocation} events to a {@link NavigationEventForwarder}. */
public final class EventSubscriber<T> extends SubscriberBase<T> {
  private EventSubscriber(int switchIndex, Class<? extends SubclassMarker> type, T target, ExecutorHook dispatcher) {
    super(type, target, dispatcher);
    this.switchIndex = 0;
  }

  @Override
  public final void dispatch(SubclassMarker event) {
    // Index 0 is the only handled case, casting the target to the forwarder and the event to
    // RouteOrLocation; any other index throws.
    switch (switchIndex) {
      case 0:
        ((NavigationEventForwarder) target).onStateEvent((RouteOrLocation) event);
        return;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  private final int switchIndex;

  /**
   * The registry is registered under the forwarder itself, the same object
   * NavigationEventForwarder.unsubscribe passes to unregister.
   */
  public static void subscribe(ConfigProvider minstansConfig, NavigationEventForwarder navigationEventForwarder) {
    SubscriberRegistry.Builder builder = new SubscriberRegistry.Builder<>();
    SubscriberRegistry.Builder builder2 = (SubscriberRegistry.Builder) builder.with(RouteOrLocation.class, new EventSubscriber(0, RouteOrLocation.class, navigationEventForwarder, ExecutorHook.UI_THREAD));
    minstansConfig.register(navigationEventForwarder, (SubscriberRegistry) builder.build());
  }
}
