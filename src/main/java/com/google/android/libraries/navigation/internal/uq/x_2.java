/*
 * Lets a w_2 receive iu.a_2 events from the event bus. The static a pairs the iu.a_2 event class
 * with a new x_2 bound to bk_2.UI_THREAD and registers that result with the given config for the
 * subscriber. When an event arrives, a(event) casts the stored subscriber to w_2 and forwards the
 * event to it as an iu.a_2.
 */
package com.google.android.libraries.navigation.internal.uq;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;

public final class x_2<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    private final int d;

    private x_2(int switchIndex, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> eventBusSubType, T subscriber, bk_2 executorHook) {
        super(eventBusSubType, subscriber, executorHook);
        // switchIndex is ignored and d is fixed at 0, so every dispatch goes to case 0 and never
        // reaches the default branch.
        d = 0;
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
        switch (d) {
            case 0:
                ((w_2)a).a((com.google.android.libraries.navigation.internal.iu.a_2)event);
                break;
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void a(final com.google.android.libraries.navigation.internal.je.e config, w_2 subscriber) {
        ep_2.a_2 builder = new ep_2.a_2<>();
        builder.b(com.google.android.libraries.navigation.internal.iu.a_2.class, new x_2<>(0, com.google.android.libraries.navigation.internal.iu.a_2.class, subscriber, bk_2.UI_THREAD));
        config.a(subscriber, (ep_2) builder.a());
    }
}
