/*
 * Binds an s_2 subscriber to the event bus. The static a builds two u_2 bindings, index 0 for x_2
 * and index 1 for uy.u_2, puts them in a map keyed by event class, and registers that map with the
 * bus under the subscriber. On delivery, a(payload) switches on the stored index, casts the target
 * and the payload, and calls the matching s_2 overload.
 */
package com.google.android.libraries.navigation.internal.gx;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.events3.x_2;

public final class u_2<T>
extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    // Selects which event type this binding forwards to the subscriber.
    private final int d;

    private u_2(int index, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> eventType, T target) {
        super(eventType, target);
        this.d = index;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.jf.a_2 payload) {
        int n = this.d;
        // Case 0 has no body and falls through to the code after the switch, which handles x_2.
        // Any index other than 0 or 1 throws.
        switch (n) {
            default: {
                String string = "SubscriberGenerator codegenned incomplete switch statement!";
                throw new IllegalStateException(string);
            }
            case 1: {
                s_2 subscriber = (s_2)this.a;
                com.google.android.libraries.navigation.internal.uy.u_2 event = (com.google.android.libraries.navigation.internal.uy.u_2)payload;
                subscriber.a(event);
                return;
            }
            case 0: 
        }
        s_2 subscriber = (s_2)this.a;
        x_2 event = (x_2)payload;
        subscriber.a(event);
    }

    public static void a(e bus, s_2 subscriber) {
        ep_2.a_2 builder = new ep_2.a_2<>();
        // Index and class must agree with the switch above; a mismatch would cast the payload to
        // the wrong event type.
        u_2 binding = new u_2(0, x_2.class, subscriber);
        builder.b(x_2.class, binding);
        u_2 binding2 = new u_2(1, com.google.android.libraries.navigation.internal.uy.u_2.class, subscriber);
        builder.b(com.google.android.libraries.navigation.internal.uy.u_2.class, binding2);
        // The subscriber object itself is passed as the registration key, the same object s_2.a()
        // later hands to the bus.
        bus.a(subscriber, (ep_2)builder.a());
    }
}
