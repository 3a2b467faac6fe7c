/*
 * Subscribes one n_2 handler to twenty event classes on an event bus. The static a(e, n_2) creates
 * one t_2 per class, each tagged with an index in d, and registers them all at once. When an event
 * arrives, a(event) switches on that index, casts the event and the stored handler, and calls the
 * matching n_2 method. All subscribers use the NAVIGATION_INTERNAL thread type.
 */
package com.google.android.libraries.navigation.internal.vc;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.events3.aa_2;
import com.google.android.libraries.navigation.internal.events3.ad_2;

/**
 * Each instance serves exactly one event class. The handler lives in the superclass field a and is
 * cast to n_2 on every delivery.
 */
public final class t_2<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    /**
     * Index 0 to 19, fixed at registration. It must pick the switch case that casts to the same
     * class the instance was registered for.
     */
    private final int d;

    /**
     * Private, so instances come only from the static a(e, n_2), which pairs each index with its
     * class.
     */
    private t_2(int i, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> klass, T t, bk_2 threadType) {
        super(klass, t, threadType);
        this.d = i;
    }

    // Dispatches the event to the handler method chosen by the index given at registration.
    @Override
    public final void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
        // Each cast relies on the bus delivering only the class this instance was registered for.
        // Pairing an index with the wrong class in registration would throw ClassCastException
        // here.
        switch (this.d) {
            case 0:
                n_2 navEventHandler = (n_2) this.a;
                // The cast result is unused because n_2.e() takes no argument; the cast still
                // throws if the event has another type.
                com.google.android.libraries.navigation.internal.fj.d event0 = (com.google.android.libraries.navigation.internal.fj.d) event;
                navEventHandler.e();
                return;
            case 1:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.vf.f_2) event);
                return;
            case 2:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.uz.a_2) event);
                return;
            case 3:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.uz.d) event);
                return;
            case 4:
                n_2 navEventHandler2 = (n_2) this.a;
                com.google.android.libraries.navigation.internal.fj.c_2 event4 = (com.google.android.libraries.navigation.internal.fj.c_2) event;
                // As in case 0, the event is only cast, and f() is called without it.
                navEventHandler2.f();
                return;
            case 5:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.nr.k) event);
                return;
            case 6:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.vy.a_2) event);
                return;
            case 7:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.ve.i_2) event);
                return;
            case 8:
                n_2 navEventHandler3 = (n_2) this.a;
                com.google.android.libraries.navigation.internal.fj.b_2 event8 = (com.google.android.libraries.navigation.internal.fj.b_2) event;
                // Calls e() on n_2's field b, not on the handler itself.
                navEventHandler3.b.e();
                return;
            case 9:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.uy.j_2) event);
                return;
            case 10:
                n_2 navEventHandler4 = (n_2) this.a;
                com.google.android.libraries.navigation.internal.iw.a_2 event10 = (com.google.android.libraries.navigation.internal.iw.a_2) event;
                // Event content is ignored; d() takes no argument.
                navEventHandler4.d();
                return;
            case 11:
                n_2 navEventHandler5 = (n_2) this.a;
                com.google.android.libraries.navigation.internal.ve.v_2 event11 = (com.google.android.libraries.navigation.internal.ve.v_2) event;
                // Event content is ignored; g() takes no argument.
                navEventHandler5.g();
                return;
            case 12:
                ((n_2) this.a).a((aa_2) event);
                return;
            case 13:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.cq.b_2) event);
                return;
            case 14:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.uy.f_2) event);
                return;
            case 15:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.uy.t_2) event);
                return;
            case 16:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.uy.ae_2) event);
                return;
            case 17:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.uy.v_2) event);
                return;
            case 18:
                ((n_2) this.a).a((ad_2) event);
                return;
            case 19:
                ((n_2) this.a).a((com.google.android.libraries.navigation.internal.fj.a_2) event);
                return;
            default:
                // Reached only if d lies outside 0 to 19, which the static a never passes.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    /**
     * Builds a map from event class to subscriber and registers it under navEventHandler in one
     * call. Any new event type needs both a new entry here and a matching switch case.
     */
    public static void a(e eventBus, n_2 navEventHandler) {
        ep_2.a_2 builder = new ep_2.a_2<>();
        // Shared by all twenty subscribers, so every handler method is invoked with the same
        // thread type.
        bk_2 threadType = bk_2.NAVIGATION_INTERNAL;
        // The index passed here must equal the case number that casts to this same class.
        builder.b(com.google.android.libraries.navigation.internal.fj.d.class, new t_2(0, com.google.android.libraries.navigation.internal.fj.d.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.vf.f_2.class, new t_2(1, com.google.android.libraries.navigation.internal.vf.f_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.uz.a_2.class, new t_2(2, com.google.android.libraries.navigation.internal.uz.a_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.uz.d.class, new t_2(3, com.google.android.libraries.navigation.internal.uz.d.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.fj.c_2.class, new t_2(4, com.google.android.libraries.navigation.internal.fj.c_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.nr.k.class, new t_2(5, com.google.android.libraries.navigation.internal.nr.k.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.vy.a_2.class, new t_2(6, com.google.android.libraries.navigation.internal.vy.a_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.ve.i_2.class, new t_2(7, com.google.android.libraries.navigation.internal.ve.i_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.fj.b_2.class, new t_2(8, com.google.android.libraries.navigation.internal.fj.b_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.uy.j_2.class, new t_2(9, com.google.android.libraries.navigation.internal.uy.j_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.iw.a_2.class, new t_2(10, com.google.android.libraries.navigation.internal.iw.a_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.ve.v_2.class, new t_2(11, com.google.android.libraries.navigation.internal.ve.v_2.class, navEventHandler, threadType));
        builder.b(aa_2.class, new t_2(12, aa_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.cq.b_2.class, new t_2(13, com.google.android.libraries.navigation.internal.cq.b_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.uy.f_2.class, new t_2(14, com.google.android.libraries.navigation.internal.uy.f_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.uy.t_2.class, new t_2(15, com.google.android.libraries.navigation.internal.uy.t_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.uy.ae_2.class, new t_2(16, com.google.android.libraries.navigation.internal.uy.ae_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.uy.v_2.class, new t_2(17, com.google.android.libraries.navigation.internal.uy.v_2.class, navEventHandler, threadType));
        builder.b(ad_2.class, new t_2(18, ad_2.class, navEventHandler, threadType));
        builder.b(com.google.android.libraries.navigation.internal.fj.a_2.class, new t_2(19, com.google.android.libraries.navigation.internal.fj.a_2.class, navEventHandler, threadType));
        // All twenty subscriptions are registered together under the one handler object.
        eventBus.a(navEventHandler, (ep_2) builder.a());
    }
}
