/*
 * Routes each event type to the matching method of one callbacks object. register builds one
 * subscriber per event class, each holding an index from 0 to 11, and collects them in a map keyed
 * by that class. It passes the map to the bus together with the callbacks object. When an event
 * arrives, a switches on the index, casts the superclass field a to n_2.a_2 and the event to the
 * class bound to that index, then makes the matching call. All twelve subscribers are built with
 * bk_2.UI_THREAD as their executor hook.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.camera.n_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.threading.bk_2;

/** Forwards events of one type, chosen by index, to the controller's callbacks. */
public final class EventSubscriber<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
  /**
   * Selects the branch in a. register pairs each index with exactly one event class, so the casts
   * there hold; an event of another class would throw ClassCastException.
   */
  private final int mode;

  /**
   * Private, so the only instances are the ones register creates, each with a matching index and
   * type.
   */
  private EventSubscriber(
      int mode,
      Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> type,
      T callbacks,
      bk_2 executorHook) {
    super(type, callbacks, executorHook);
    this.mode = mode;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.jf.a_2 wttEvent) {
    // Example: the subscriber that register builds with index 3 for sw.a_2 casts the incoming
    // event to sw.a_2 and passes it to callbacks.a.
    switch (mode) {
      case 0:
        n_2.a_2 callbacks0 = (n_2.a_2) a;
        callbacks0.a((com.google.android.libraries.navigation.internal.uy.m_2) wttEvent);
        break;
      case 1:
        n_2.a_2 callbacks1 = (n_2.a_2) a;
        // The cast only checks the event's class, because b takes no argument and none of the
        // event's data reaches the callbacks; cases 2, 5 and 6 follow the same pattern.
        com.google.android.libraries.navigation.internal.uy.o_2 event1 =
            (com.google.android.libraries.navigation.internal.uy.o_2) wttEvent;
        callbacks1.b();
        break;
      case 2:
        n_2.a_2 callbacks2 = (n_2.a_2) a;
        com.google.android.libraries.navigation.internal.ve.p_2 event2 =
            (com.google.android.libraries.navigation.internal.ve.p_2) wttEvent;
        callbacks2.c();
        break;
      case 3:
        n_2.a_2 callbacks3 = (n_2.a_2) a;
        callbacks3.a((com.google.android.libraries.navigation.internal.sw.a_2) wttEvent);
        break;
      case 4:
        n_2.a_2 callbacks4 = (n_2.a_2) a;
        callbacks4.a((com.google.android.libraries.navigation.internal.em.g_2) wttEvent);
        break;
      case 5:
        n_2.a_2 callbacks5 = (n_2.a_2) a;
        com.google.android.libraries.navigation.internal.em.c_2 event5 =
            (com.google.android.libraries.navigation.internal.em.c_2) wttEvent;
        callbacks5.a();
        break;
      case 6:
        n_2.a_2 callbacks6 = (n_2.a_2) a;
        com.google.android.libraries.navigation.internal.fd.c_2 event6 =
            (com.google.android.libraries.navigation.internal.fd.c_2) wttEvent;
        // Instead of calling a method on the callbacks, this case calls the static n_2.v with the
        // callbacks' enclosing instance.
        n_2.v(callbacks6.this$0);
        break;
      case 7:
        n_2.a_2 callbacks7 = (n_2.a_2) a;
        callbacks7.a((com.google.android.libraries.navigation.internal.em.a_2) wttEvent);
        break;
      case 8:
        n_2.a_2 callbacks8 = (n_2.a_2) a;
        callbacks8.a((com.google.android.libraries.navigation.internal.eu.n_2) wttEvent);
        break;
      case 9:
        n_2.a_2 callbacks9 = (n_2.a_2) a;
        callbacks9.a((com.google.android.libraries.navigation.internal.eu.b_2) wttEvent);
        break;
      case 10:
        n_2.a_2 callbacks10 = (n_2.a_2) a;
        callbacks10.a((com.google.android.libraries.navigation.internal.ek.d) wttEvent);
        break;
      case 11:
        n_2.a_2 callbacks11 = (n_2.a_2) a;
        callbacks11.a((com.google.android.libraries.navigation.internal.ej.d) wttEvent);
        break;
      // Reached only for an index outside 0 to 11, which register never creates.
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  /**
   * Every subscriber wraps the same callbacks object, so each of the twelve event classes ends up
   * delivering to it.
   */
  public static void register(e eventBus, n_2.a_2 callbacks) {
    // The builder is filled completely before a() builds the map, so the bus receives all twelve
    // entries in one call.
    ep_2.a_2 r = new ep_2.a_2<>();
    r.b(com.google.android.libraries.navigation.internal.uy.m_2.class, new EventSubscriber<>(0, com.google.android.libraries.navigation.internal.uy.m_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.uy.o_2.class, new EventSubscriber<>(1, com.google.android.libraries.navigation.internal.uy.o_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.ve.p_2.class, new EventSubscriber<>(2, com.google.android.libraries.navigation.internal.ve.p_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.sw.a_2.class, new EventSubscriber<>(3, com.google.android.libraries.navigation.internal.sw.a_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.em.g_2.class, new EventSubscriber<>(4, com.google.android.libraries.navigation.internal.em.g_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.em.c_2.class, new EventSubscriber<>(5, com.google.android.libraries.navigation.internal.em.c_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.fd.c_2.class, new EventSubscriber<>(6, com.google.android.libraries.navigation.internal.fd.c_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.em.a_2.class, new EventSubscriber<>(7, com.google.android.libraries.navigation.internal.em.a_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.eu.n_2.class, new EventSubscriber<>(8, com.google.android.libraries.navigation.internal.eu.n_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.eu.b_2.class, new EventSubscriber<>(9, com.google.android.libraries.navigation.internal.eu.b_2.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.ek.d.class, new EventSubscriber<>(10, com.google.android.libraries.navigation.internal.ek.d.class, callbacks, bk_2.UI_THREAD));
    r.b(com.google.android.libraries.navigation.internal.ej.d.class, new EventSubscriber<>(11, com.google.android.libraries.navigation.internal.ej.d.class, callbacks, bk_2.UI_THREAD));

    eventBus.a(callbacks, (ep_2) r.a());
  }
}
