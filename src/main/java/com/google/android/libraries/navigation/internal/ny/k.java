/*
 * Event-bus wiring for an i_2 subscriber. The static a(bus, subscriber) maps the sw.a_2 event
 * class to a k dispatcher and registers that map on the bus, and each event delivered to the
 * dispatcher is cast and handed to the subscriber's a method.
 */
package com.google.android.libraries.navigation.internal.ny;

import com.google.android.libraries.navigation.internal.aag.ep_2;

public final class k<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
   private final int d;

   private k(int index, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> eventType, T target) {
      super(eventType, target);
      this.d = 0;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
      if (this.d != 0) {
         throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
      ((i_2) this.a).a((com.google.android.libraries.navigation.internal.sw.a_2) event);
   }

   public static void a(com.google.android.libraries.navigation.internal.je.e bus, i_2 subscriber) {
      ep_2.a_2 builder = new ep_2.a_2<>();
      builder.b(com.google.android.libraries.navigation.internal.sw.a_2.class,
            new k<>(0, com.google.android.libraries.navigation.internal.sw.a_2.class, subscriber));
      // The map is keyed by event class, so there is one dispatcher per event type.
      bus.a(subscriber, (ep_2) builder.a());
   }
}
