/*
 * Routes event-bus deliveries of sw.a_2 events to LocationCameraController.onLocationEvent.
 * subscribe builds a one-entry map from the sw.a_2 class to a new subscriber wrapping the
 * controller and registers it with the bus keyed by that controller, the same object
 * LocationCameraController.a() later hands to eventBus.a.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.je.e;

public final class LocationEventSubscriber<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    private final int dispatchCase;

    private LocationEventSubscriber(int dispatchCase, Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> type, T subscriber) {
        super(type, subscriber);
        this.dispatchCase = 0;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.jf.a_2 event) {
        // The constructor stores 0 whatever dispatchCase it is given, so each delivery takes this
        // branch.
        if (this.dispatchCase == 0) {
            ((LocationCameraController) this.a).onLocationEvent((com.google.android.libraries.navigation.internal.sw.a_2) event);
            return;
        }
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }

    public static void subscribe(e eventBus, LocationCameraController subscriber) {
        ep_2.a_2 builder = new ep_2.a_2<>();
        ep_2.a_2 sb = (ep_2.a_2) builder.b(com.google.android.libraries.navigation.internal.sw.a_2.class, new LocationEventSubscriber(0, com.google.android.libraries.navigation.internal.sw.a_2.class, subscriber));
        eventBus.a(subscriber, (ep_2) builder.a());
    }
}
