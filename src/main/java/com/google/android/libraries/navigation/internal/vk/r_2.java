/*
 * Dispatches events to handlers on an m_2. The static a(...) builds twelve r_2 instances, one per
 * event class, each tagged with an index from 0 to 11, and registers the class-to-r_2 entries for
 * the m_2 through the je.e's a(...). When an event arrives, a(event) switches on the stored index
 * and casts the event and the inherited a to the matching types. It then calls the handler or sets
 * a field on the m_2. Index and class must stay paired, since each case's cast assumes the class
 * chosen for that index in the static a.
 */
package com.google.android.libraries.navigation.internal.vk;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.route.au;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.events3.j_2;
import com.google.android.libraries.navigation.internal.vl.h_2;

/**
 * Adds only the index d to what je.a_2 keeps. The casts in a(event) treat the inherited a as m_2
 * whatever T is.
 */
public final class r_2<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    private final int d;

    /**
     * Private, so the static a is the only source of instances. It builds exactly indices 0 to 11,
     * each with its matching class and an m_2 subscriber.
     */
    private r_2(int subscriberIndex, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> eventType, T target, bk_2 executorHook) {
        super(eventType, target, executorHook);
        this.d = subscriberIndex;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
        // The subscriber index selects which handler of the target receives the event.
        switch (this.d) {
            // Handled inline. The cast is kept only to check the event type, since the event's
            // data is not read, and e_3 on the target is set to false.
            case 0: {
                m_2 target = (m_2) this.a;
                com.google.android.libraries.navigation.internal.gj.a_2 ignored = (com.google.android.libraries.navigation.internal.gj.a_2) event;
                target.e_3 = false;
                return;
            }
            case 1:
                ((m_2) this.a).a((com.google.android.libraries.navigation.internal.ve.n_2) event);
                return;
            case 2:
                ((m_2) this.a).a((h_2) event);
                return;
            case 3:
                ((m_2) this.a).a((com.google.android.libraries.navigation.internal.vy.a_2) event);
                return;
            case 4:
                ((m_2) this.a).a((com.google.android.libraries.navigation.internal.ve.r_2) event);
                return;
            // Also inline: after the type check, the target's a field is set to au.g_2.FREE_NAV
            // without calling any m_2 method.
            case 5: {
                m_2 target = (m_2) this.a;
                com.google.android.libraries.navigation.internal.ux.a_2 ignored = (com.google.android.libraries.navigation.internal.ux.a_2) event;
                target.a = au.g_2.FREE_NAV;
                return;
            }
            case 6:
                ((m_2) this.a).a((com.google.android.libraries.navigation.internal.eu.b_2) event);
                return;
            case 7:
                ((m_2) this.a).a((com.google.android.libraries.navigation.internal.sw.a_2) event);
                return;
            case 8:
                ((m_2) this.a).a((com.google.android.libraries.navigation.internal.vl.c_2) event);
                return;
            case 9:
                ((m_2) this.a).a((com.google.android.libraries.navigation.internal.vl.a_2) event);
                return;
            case 10:
                ((m_2) this.a).a((j_2) event);
                return;
            case 11:
                ((m_2) this.a).a((com.google.android.libraries.navigation.internal.uy.m_2) event);
                return;
            // Not reached by instances from the static a, which uses only indices 0 to 11. A new
            // index needs both a case here and a matching entry there.
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    /**
     * All twelve entries receive the same bk_2.UI_THREAD value for the superclass. The builder is
     * completely filled before the single call to sessionConfig.a, so the subscriber is registered
     * once with all its entries.
     */
    public static void a(com.google.android.libraries.navigation.internal.je.e sessionConfig, m_2 subscriber) {
        ep_2.a_2 builder = new ep_2.a_2<>();
        bk_2 executorHook = bk_2.UI_THREAD;
        // Example: an incoming gj.a_2 maps to the r_2 with index 0, whose case 0 casts it to
        // gj.a_2 and sets e_3 to false.
        builder.b(com.google.android.libraries.navigation.internal.gj.a_2.class, new r_2(0, com.google.android.libraries.navigation.internal.gj.a_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.ve.n_2.class, new r_2(1, com.google.android.libraries.navigation.internal.ve.n_2.class, subscriber, executorHook));
        builder.b(h_2.class, new r_2(2, h_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.vy.a_2.class, new r_2(3, com.google.android.libraries.navigation.internal.vy.a_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.ve.r_2.class, new r_2(4, com.google.android.libraries.navigation.internal.ve.r_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.ux.a_2.class, new r_2(5, com.google.android.libraries.navigation.internal.ux.a_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.eu.b_2.class, new r_2(6, com.google.android.libraries.navigation.internal.eu.b_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.sw.a_2.class, new r_2(7, com.google.android.libraries.navigation.internal.sw.a_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.vl.c_2.class, new r_2(8, com.google.android.libraries.navigation.internal.vl.c_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.vl.a_2.class, new r_2(9, com.google.android.libraries.navigation.internal.vl.a_2.class, subscriber, executorHook));
        builder.b(j_2.class, new r_2(10, j_2.class, subscriber, executorHook));
        builder.b(com.google.android.libraries.navigation.internal.uy.m_2.class, new r_2(11, com.google.android.libraries.navigation.internal.uy.m_2.class, subscriber, executorHook));
        // The result of builder.a() is cast to ep_2 and handed over together with the subscriber,
        // which every r_2 in it also targets.
        sessionConfig.a(subscriber, (ep_2) builder.a());
    }
}
