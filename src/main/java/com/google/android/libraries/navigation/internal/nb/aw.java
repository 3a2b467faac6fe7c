/*
 * Registers an ar.a_2 subscriber on a je.e bus for ms.j_2 events, and forwards each event
 * delivered to this instance to that subscriber's a method.
 */
package com.google.android.libraries.navigation.internal.nb;

import com.google.android.libraries.navigation.internal.aag.ep_2;

public final class aw<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
   // Selects the dispatch case; only case 0 is generated.
   private final int d;

   /**
    * The index argument is ignored and d is always 0, so a() always takes case 0.
    */
   private aw(int index, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> cls, T t) {
      super(cls, t);
      d = 0;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
      switch (d) {
         case 0:
            ((ar.a_2) a).a((com.google.android.libraries.navigation.internal.ms.j_2) event);
            return;
         default:
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }

   public static void a(com.google.android.libraries.navigation.internal.je.e eventBus, ar.a_2 subscriber) {
      ep_2.a_2 builder = new ep_2.a_2<>();
      // The map key and the class given to super are both ms.j_2, and each call registers one
      // entry.
      builder.b(com.google.android.libraries.navigation.internal.ms.j_2.class, new aw(0, com.google.android.libraries.navigation.internal.ms.j_2.class, subscriber));
      eventBus.a(subscriber, (ep_2) builder.a());
   }
}
