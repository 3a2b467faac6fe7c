/*
 * Routes three event types to the matching bb_2 handler. Every instance holds an index d that
 * picks the handler in a(object). The static a(configProvider, handler) builds a map from each
 * event class to its own instance, all set to deliver on UI_THREAD, and registers the map for the
 * handler.
 */
package com.google.android.libraries.navigation.internal.uq;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.ek.d;
import com.google.android.libraries.navigation.internal.threading.bk_2;

public final class bf<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    /**
     * Chooses the handler: 0 for uh.a_2 route results, 1 for uh.b_2 guidance events, 2 for d
     * connectivity events.
     */
    private final int d;

    private bf(
            int codegenIndex,
            Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> classz,
            T rcvr,
            bk_2 executor) {
        super(classz, rcvr, executor);
        this.d = codegenIndex;
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.jf.a_2 object) {
        // The cast relies on the index and the registered class agreeing; each instance is created
        // with its index and class paired in a(configProvider, handler).
        switch (this.d) {
            case 0:
                ((bb_2) this.a).a((com.google.android.libraries.navigation.internal.uh.a_2) object);
                return;
            case 1:
                ((bb_2) this.a).a((com.google.android.libraries.navigation.internal.uh.b_2) object);
                return;
            case 2:
                ((bb_2) this.a).a((d) object);
                return;
            default:
                // Reached only if an instance was built with an index other than 0, 1 or 2.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void a(com.google.android.libraries.navigation.internal.je.e configProvider, bb_2 haloHandler) {
        ep_2.a_2 builder = new ep_2.a_2<>();
        builder.b(
                com.google.android.libraries.navigation.internal.uh.a_2.class,
                new bf(0, com.google.android.libraries.navigation.internal.uh.a_2.class, haloHandler, bk_2.UI_THREAD));
        builder.b(
                com.google.android.libraries.navigation.internal.uh.b_2.class,
                new bf(1, com.google.android.libraries.navigation.internal.uh.b_2.class, haloHandler, bk_2.UI_THREAD));
        builder.b(
                d.class,
                new bf(2, d.class, haloHandler, bk_2.UI_THREAD));
        // The whole map is registered at once for this handler object.
        configProvider.a(haloHandler, (ep_2) builder.a());
    }
}
