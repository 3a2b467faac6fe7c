/*
 * Routes five event types from the bus to HeadingEventHandler. subscribe registers one binding per
 * event class, each tagged with a kind number, under the handler. When the bus delivers an event,
 * dispatch uses that number to cast the value and call the matching handler method. The kind
 * numbers in subscribe and the cases in dispatch must agree, because a mismatch would cast the
 * event to the wrong type.
 */
package com.google.android.libraries.navigation.internal.heading;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.power.LowPowerEvent;
import com.google.android.libraries.navigation.internal.headingevents.GestureEndEvent;
import com.google.android.libraries.navigation.internal.headingevents.NavigatingEvent;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routingsessions.RerouteSession;
import com.google.android.libraries.navigation.internal.wrappers.SourceWrapper;

public final class SubscriberBinding<T> extends SubscriberBase<T> {
  /**
   * Fixed per binding at construction; values 0 to 4 are the only ones dispatch handles.
   */
  private final int subscriberKind;

  private SubscriberBinding(
      final int subscriberKind,
      Class<? extends SubclassMarker> klass,
      T supplier) {
    // Unlike HeadingEventSubscriber, no ExecutorHook is passed to the base class.
    super(klass, supplier);
    this.subscriberKind = subscriberKind;
  }

  @Override
  public final void dispatch(SubclassMarker svalue) {
    // Mapping: 0 low power, 1 reroute session, 2 source change, 3 gesture end, 4 navigating;
    // anything else throws IllegalStateException.
    switch (subscriberKind) {
      case 4:
        // public void onNavigating(NavigatingEvent e);
        ((HeadingEventHandler) target)
            .onNavigating((NavigatingEvent) svalue);
        break;
      case 3:
        // public void forwardEvent(GestureEndEvent e);
        ((HeadingEventHandler) target)
            .forwardEvent((GestureEndEvent) svalue);
        break;
      case 2:
        // public void onSourceChange(SourceWrapper event);
        ((HeadingEventHandler) target)
            .onSourceChange((SourceWrapper) svalue);
        break;
      case 1:
        // public void onRouteChange(RerouteSession session);
        ((HeadingEventHandler) target)
            .onRouteChange((RerouteSession) svalue);
        break;
      case 0:
        // public void onLowPower(LowPowerEvent event);
        ((HeadingEventHandler) target)
            .onLowPower((LowPowerEvent) svalue);
        break;
      default:
        throw new IllegalStateException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  /**
   * All five bindings share the one handler instance s, which is also the key the bus registers
   * them under.
   */
  public static void subscribe(
      ConfigProvider eventBus, HeadingEventHandler s) {
    SubscriberRegistry.SubscriberRegistryBuilder<HeadingEventHandler> builder =
        new SubscriberRegistry.SubscriberRegistryBuilder<
            HeadingEventHandler>();
    builder =
        builder.put(
            LowPowerEvent.class,
            new SubscriberBinding<HeadingEventHandler>(
                0, LowPowerEvent.class, s));
    builder =
        builder.put(
            RerouteSession.class,
            new SubscriberBinding<HeadingEventHandler>(
                1, RerouteSession.class, s));
    builder =
        builder.put(
            SourceWrapper.class,
            new SubscriberBinding<HeadingEventHandler>(
                2, SourceWrapper.class, s));
    builder =
        builder.put(
            GestureEndEvent.class,
            new SubscriberBinding<HeadingEventHandler>(
                3, GestureEndEvent.class, s));
    // SensorEventDispatcher posts this event when its sensor turns active or inactive, which
    // drives the choice of fallback provider.
    builder =
        builder.put(
            NavigatingEvent.class,
            new SubscriberBinding<HeadingEventHandler>(
                4, NavigatingEvent.class, s));
    eventBus.register(s, builder.build());
  }
}
