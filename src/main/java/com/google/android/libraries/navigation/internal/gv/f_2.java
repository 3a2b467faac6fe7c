/*
 * Event-bus subscriber that routes uy.q_2 events to a d.a_2 presenter. The static a builds a
 * registry with one such subscriber bound to the UI thread and hands it, together with the
 * presenter, to eventBus.a.
 */
package com.google.android.libraries.navigation.internal.gv;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;

public final class f_2<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {

    private final int handlerIndex;

    private f_2(int index, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> type, T instance, bk_2 callerThread) {
        super(type, instance, callerThread);
        // Every instance gets handlerIndex 0, so dispatch in a always takes case 0.
        this.handlerIndex = 0;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
        // Case 0 casts the held instance to d.a_2 and the event to uy.q_2, so an event of another
        // type fails with ClassCastException. Any other index throws IllegalStateException.
        switch (this.handlerIndex) {
            case 0:
                ((d.a_2) a).a((com.google.android.libraries.navigation.internal.uy.q_2) event);
                return;
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static <T extends com.google.android.libraries.navigation.internal.vp.w_2> void a(com.google.android.libraries.navigation.internal.je.e eventBus, d.a_2 presenter) {
        ep_2.a_2 subscriberRegistryBuilder = new ep_2.a_2<>();
        subscriberRegistryBuilder.b(com.google.android.libraries.navigation.internal.uy.q_2.class, new f_2(0, com.google.android.libraries.navigation.internal.uy.q_2.class, presenter, bk_2.UI_THREAD));
        eventBus.a(presenter, (ep_2) subscriberRegistryBuilder.a());
    }
}
