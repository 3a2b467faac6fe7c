/*
 * Routes events of seventeen classes to the overloaded handlers of one LocationListener. register
 * builds one CallbackDispatcher per event class. Each is tagged with an index and uses the same
 * LOCATION_DISPATCHER hook, and register hands the listener and the collected entries to the given
 * dispatcher in one call. When an event arrives, a(...) switches on the stored index, casts the
 * event to the type that index stands for and calls the matching overload; index 4 calls
 * handleEvent() with no argument instead. The index and the event class given to each constructor
 * call must name the same type, or the cast in a(...) fails at delivery time.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aag.ep_2;

public final class CallbackDispatcher<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
   /**
    * Selects the branch of the switch in a(...) that handles delivered events. register assigns 0
    * through 16, one per event class, and the value must agree with the class passed alongside it,
    * or the cast in that branch throws ClassCastException.
    */
   private final int callbackIndex;

   /**
    * Private, so register is the only place instances are made and the only source of index
    * values. The event class, target and executor hook go unchanged to the superclass constructor.
    */
   private CallbackDispatcher(
      int callbackIndex,
      Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> baseEventClass,
      T callbackTarget,
      com.google.android.libraries.navigation.internal.lh.bk_2 executorHook
   ) {
      super(baseEventClass, callbackTarget, executorHook);
      this.callbackIndex = callbackIndex;
   }

   /**
    * Forwards an event to the listener overload for its type. The cast is unchecked at compile
    * time, so it relies on register pairing index and class. For example, the dispatcher built
    * with index 2 is keyed to eu.p_2, so an eu.p_2 event lands in case 2 and reaches
    * onEvent(eu.p_2). An event of any other class reaching that dispatcher would throw
    * ClassCastException.
    */
   @Override
   public final void a(com.google.android.libraries.navigation.internal.jf.a_2 baseEvent) {
      // Each case ends with break; without one, control would fall through into the next case and
      // cast the same event to a second type, which throws.
      switch (this.callbackIndex) {
         case 0:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.bx.g_2)baseEvent);
            break;
         case 1:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.eu.b_2)baseEvent);
            break;
         case 2:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.eu.p_2)baseEvent);
            break;
         case 3:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.eu.ah_2)baseEvent);
            break;
         case 4:
            // This event carries nothing the listener needs.
            ((LocationListener)this.a).handleEvent();
            break;
         case 5:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.eu.aj_2)baseEvent);
            break;
         case 6:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.eu.ai_2)baseEvent);
            break;
         case 7:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.eu.d)baseEvent);
            break;
         case 8:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.eu.w_2)baseEvent);
            break;
         case 9:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.ve.n_2)baseEvent);
            break;
         case 10:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.ve.k)baseEvent);
            break;
         case 11:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.ux.a_2)baseEvent);
            break;
         case 12:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.uy.p_2)baseEvent);
            break;
         case 13:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.uy.m_2)baseEvent);
            break;
         case 14:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.mg.a_2)baseEvent);
            break;
         case 15:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.bx.c_2)baseEvent);
            break;
         case 16:
            ((LocationListener)this.a).onEvent((com.google.android.libraries.navigation.internal.cz.a_2)baseEvent);
            break;
         // Guard for an index outside 0 through 16. register creates none, so this branch is
         // reached only if an index is added to register without a matching case here.
         default:
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }

   /**
    * Builds one dispatcher per event class the listener handles and subscribes them together. Each
    * entry pairs a class with a dispatcher made from that same class, plus an index that matches
    * its case in a(...). All entries share the listener and the LOCATION_DISPATCHER hook. To
    * handle a new event type, add a case and an entry here with the same unused index; 17 is the
    * next free one.
    */
   public static void register(com.google.android.libraries.navigation.internal.je.e dispatcher, LocationListener callbackTarget) {
      // The builder and every dispatcher are created with raw types, so the compiler does not
      // check that the key class matches the class inside the dispatcher; keeping each pair in
      // step is up to whoever edits this list.
      ep_2.a_2 builder = new ep_2.a_2<>();
      builder.b(
         com.google.android.libraries.navigation.internal.bx.g_2.class,
         new CallbackDispatcher(
            0, com.google.android.libraries.navigation.internal.bx.g_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.eu.b_2.class,
         new CallbackDispatcher(
            1, com.google.android.libraries.navigation.internal.eu.b_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.eu.p_2.class,
         new CallbackDispatcher(
            2, com.google.android.libraries.navigation.internal.eu.p_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.eu.ah_2.class,
         new CallbackDispatcher(
            3, com.google.android.libraries.navigation.internal.eu.ah_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      // Index 4 is keyed to eu.ak_2. Its branch in a(...) ignores the event object and calls
      // handleEvent() rather than an onEvent overload.
      builder.b(
         com.google.android.libraries.navigation.internal.eu.ak_2.class,
         new CallbackDispatcher(
            4, com.google.android.libraries.navigation.internal.eu.ak_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.eu.aj_2.class,
         new CallbackDispatcher(
            5, com.google.android.libraries.navigation.internal.eu.aj_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.eu.ai_2.class,
         new CallbackDispatcher(
            6, com.google.android.libraries.navigation.internal.eu.ai_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.eu.d.class,
         new CallbackDispatcher(
            7, com.google.android.libraries.navigation.internal.eu.d.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.eu.w_2.class,
         new CallbackDispatcher(
            8, com.google.android.libraries.navigation.internal.eu.w_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      // From here on the keys come from the ve, ux, uy, mg, bx and cz packages, while the target
      // and the hook stay the same as in the entries above.
      builder.b(
         com.google.android.libraries.navigation.internal.ve.n_2.class,
         new CallbackDispatcher(
            9, com.google.android.libraries.navigation.internal.ve.n_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.ve.k.class,
         new CallbackDispatcher(
            10, com.google.android.libraries.navigation.internal.ve.k.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.ux.a_2.class,
         new CallbackDispatcher(
            11, com.google.android.libraries.navigation.internal.ux.a_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.uy.p_2.class,
         new CallbackDispatcher(
            12, com.google.android.libraries.navigation.internal.uy.p_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.uy.m_2.class,
         new CallbackDispatcher(
            13, com.google.android.libraries.navigation.internal.uy.m_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.mg.a_2.class,
         new CallbackDispatcher(
            14, com.google.android.libraries.navigation.internal.mg.a_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      builder.b(
         com.google.android.libraries.navigation.internal.bx.c_2.class,
         new CallbackDispatcher(
            15, com.google.android.libraries.navigation.internal.bx.c_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      // Index 16 is the last case in a(...); any higher index would reach the default branch there
      // and throw IllegalStateException.
      builder.b(
         com.google.android.libraries.navigation.internal.cz.a_2.class,
         new CallbackDispatcher(
            16, com.google.android.libraries.navigation.internal.cz.a_2.class, callbackTarget, com.google.android.libraries.navigation.internal.lh.bk_2.LOCATION_DISPATCHER
         )
      );
      // Nothing is handed over before this line, so if any earlier builder call throws, the
      // listener ends up with no entries at all rather than some of them.
      dispatcher.a(callbackTarget, (ep_2) builder.a());
   }
}
