/*
 * Registers an EventListeners.Listener for ab_2 events. subscribe builds a map from the ab_2 class
 * to a subscriber wrapping the listener and hands that map to the config provider, keyed by the
 * listener. When an event is delivered, a(event) switches on state, casts the stored target to the
 * listener type and the event to ab_2, and calls onEvent.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.je.a_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.events2.ab_2;

public final class TypedSubscriber<T> extends a_2<T> {
  /**
   * The constructor always stores 0 here, so dispatch always takes the case 0 branch.
   */
  private final int state;

  private TypedSubscriber(int state, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> eventType, T target) {
    super(eventType, target);
    this.state = 0;
  }

  @Override
  public void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
    // Any state without a case throws IllegalStateException instead of dropping the event.
    switch (this.state) {
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      case 0:
        ((EventListeners.Listener) this.a).onEvent((ab_2) event);
    }
  }

  public static void subscribe(e configProvider, EventListeners.Listener listener) {
    ep_2.a_2 builder = new ep_2.a_2<>();
    // The subscriber is keyed by ab_2 and wraps the same listener that is passed to the provider.
    builder.b(ab_2.class, new TypedSubscriber<>(0, ab_2.class, listener));
    configProvider.a(listener, (ep_2) builder.a());
  }
}
