/*
 * Connects a ClearcutLogger.EventHandler to an event bus. registerSubscriber builds a registry
 * that maps ClientBindings events to a subscriber with state 0, and dispatch later uses that state
 * to cast the target and the message and call handle.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.features.ClientBindings;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/**
 * Forwards {@link ClientBindings} events from the event bus to a {@link ClearcutLogger.EventHandler}.
 */
public final class EventSubscriber<T> extends SubscriberBase<T> {

  private EventSubscriber(int generatedState,
      Class<? extends SubclassMarker> generatedArg0, T generatedArg1) {
    super(generatedArg0, generatedArg1);
    this.generatedState = generatedState;
  }

  /**
   * Selects the dispatch branch; registerSubscriber only ever passes 0.
   */
  private final int generatedState;

  @Override
  public final void dispatch(SubclassMarker generatedMessage) {
    switch(generatedState) {
      case 0:
        ((ClearcutLogger.EventHandler) target).handle((ClientBindings)generatedMessage);
        break;

      default:
        // Any state other than 0 has no branch and fails with an exception instead of dropping the
        // message.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void registerSubscriber(ConfigProvider bus,
      ClearcutLogger.EventHandler instance) {
    SubscriberRegistry.SubscriberRegistryBuilder generatedSubscriberRegistryBuilder =
        new SubscriberRegistry.SubscriberRegistryBuilder();
    generatedSubscriberRegistryBuilder.addSubscriber(ClientBindings.class,
        new EventSubscriber(0, ClientBindings.class, instance));
    // Registered under the handler instance itself, with its single ClientBindings subscriber.
    bus.register(instance, generatedSubscriberRegistryBuilder.build());
  }
}
