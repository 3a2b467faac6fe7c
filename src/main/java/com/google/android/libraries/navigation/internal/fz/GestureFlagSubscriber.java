/*
 * Event-bus subscriber that delivers flag-change events to a GestureFlagHandler with the UI_THREAD
 * executor hook. subscribe registers a single subscriber for the fr.c_2 event class under the
 * handler, and a(...) casts each event and calls onFlagChanged. MapStateController subscribes its
 * handler in f() and removes it in g().
 */
package com.google.android.libraries.navigation.internal.fz;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;

public final class GestureFlagSubscriber<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    
    private final int mode;
    
    private GestureFlagSubscriber(final int mode, final Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> clazz, final T t, final bk_2 executorHook) {
        super(clazz, t, executorHook);
        this.mode = 0;
    }
    
    @Override
    public final void a(final com.google.android.libraries.navigation.internal.jf.a_2 subclassMarker) {
        // mode is always 0 here, so each event reaches onFlagChanged and the default branch cannot
        // run.
        switch (this.mode) {
            case 0: {
                ((GestureFlagHandler)this.a).onFlagChanged((com.google.android.libraries.navigation.internal.fr.c_2)subclassMarker);
                break;
            }
            default: {
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
            }
        }
    }
    
    public static void subscribe(final com.google.android.libraries.navigation.internal.je.e eventBus, final GestureFlagHandler gestureFlagHandler) {
        final ep_2.a_2 subscriberRegistryBuilder = new ep_2.a_2<>();
        final ep_2.a_2 subscriberRegistryBuilder2 = (ep_2.a_2)subscriberRegistryBuilder.b(com.google.android.libraries.navigation.internal.fr.c_2.class, new GestureFlagSubscriber(0, com.google.android.libraries.navigation.internal.fr.c_2.class, gestureFlagHandler, bk_2.UI_THREAD));
        // Registered under the handler object, so MapStateController.g() can remove the
        // subscription by passing that same handler to eventBus.a.
        eventBus.a(gestureFlagHandler, (ep_2)subscriberRegistryBuilder.a());
    }
}
