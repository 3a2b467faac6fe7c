/*
 * Routes j_2 events to a LocationEventHandler. registerSubscriber wraps the handler in one
 * subscriber for j_2.class with the LOCATION_DISPATCHER executor hook and passes the built ep_2 to
 * configProvider.a together with the handler. Each event later delivered to a() is cast to j_2 and
 * handed to handleEvent.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.bx.j_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.threading.bk_2;

public final class LocationDispatchSubscriber<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
   private final int switchingField$0;

   private LocationDispatchSubscriber(int i, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> eventType, T handler, bk_2 executorHook) {
      super(eventType, handler, executorHook);
      // Set to 0, the only value a() dispatches on; any other value makes a() throw instead of
      // calling the handler.
      this.switchingField$0 = 0;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
      if (this.switchingField$0 != 0) {
         throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      } else {
         ((LocationEventHandler) this.a).handleEvent((j_2) event);
      }
   }

   public static void registerSubscriber(e configProvider, LocationEventHandler subscriber) {
      ep_2.a_2 builder = new ep_2.a_2<>();
      // The subscriber is stored under j_2.class, so the event class it is keyed by and the class
      // passed to the constructor must stay the same.
      builder.b(j_2.class, new LocationDispatchSubscriber(0, j_2.class, subscriber, bk_2.LOCATION_DISPATCHER));
      configProvider.a(subscriber, (ep_2) builder.a());
   }
}
