/*
 * Event-bus subscriber that routes three event types to a GestureHandler. subscribe builds one
 * subscriber per event class, each tagged with a mode number, and registers them together under
 * the handler with the UI_THREAD executor hook. a(...) uses the mode to cast the event and call
 * onMapMoved, onCameraEvent or onLongPress.
 */
package com.google.android.libraries.navigation.internal.fz;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.dg.j_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;

public final class GestureEventSubscriber<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    
    /**
     * Picks the handler method in a(...): 0 for map moved, 1 for camera event, 2 for long press.
     * It must match the event class passed alongside it in subscribe, or the cast in a(...) fails.
     */
    private final int mode;
    
    private GestureEventSubscriber(final int mode, final Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> clazz, final T t, final bk_2 executorHook) {
        super(clazz, t, executorHook);
        this.mode = mode;
    }
    
    @Override
    public final void a(final com.google.android.libraries.navigation.internal.jf.a_2 subclassMarker) {
        switch (this.mode) {
            case 0: {
                ((GestureHandler)this.a).onMapMoved((j_2)subclassMarker);
                break;
            }
            case 1: {
                ((GestureHandler)this.a).onCameraEvent((com.google.android.libraries.navigation.internal.uy.h_2)subclassMarker);
                break;
            }
            case 2: {
                ((GestureHandler)this.a).onLongPress((com.google.android.libraries.navigation.internal.ul.f_2)subclassMarker);
                break;
            }
            default: {
                // Reached only if a subscriber was built with a mode number this switch does not
                // handle.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
            }
        }
    }
    
    public static void subscribe(final com.google.android.libraries.navigation.internal.je.e eventBus, final GestureHandler gestureHandler) {
        final ep_2.a_2 subscriberRegistryBuilder = new ep_2.a_2<>();
        final bk_2 uiThread = bk_2.UI_THREAD;
        final ep_2.a_2 subscriberRegistryBuilder2 = (ep_2.a_2)subscriberRegistryBuilder.b(j_2.class, new GestureEventSubscriber(0, j_2.class, gestureHandler, uiThread));
        final ep_2.a_2 subscriberRegistryBuilder3 = (ep_2.a_2)subscriberRegistryBuilder.b(com.google.android.libraries.navigation.internal.uy.h_2.class, new GestureEventSubscriber(1, com.google.android.libraries.navigation.internal.uy.h_2.class, gestureHandler, uiThread));
        final ep_2.a_2 subscriberRegistryBuilder4 = (ep_2.a_2)subscriberRegistryBuilder.b(com.google.android.libraries.navigation.internal.ul.f_2.class, new GestureEventSubscriber(2, com.google.android.libraries.navigation.internal.ul.f_2.class, gestureHandler, uiThread));
        // The registry is keyed by the handler itself, the same object GestureHandler.unregister
        // later passes to eventBus.a.
        eventBus.a(gestureHandler, (ep_2)subscriberRegistryBuilder.a());
    }
}
