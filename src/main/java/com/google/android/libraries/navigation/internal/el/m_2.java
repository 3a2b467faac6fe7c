/*
 * Adapts event-bus delivery to the handlers of b_2. Each m_2 carries an event-type index and
 * forwards a delivered event, cast to its class, to the matching a(...) overload of the held
 * subscriber. The static a(e, b_2) registers six such adapters, one per event class, all on
 * bk_2.LOCATION_SENSORS. It then hands the finished registry, together with the subscriber, to
 * e.a.
 */
package com.google.android.libraries.navigation.internal.el;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.stubs.c_2;
import com.google.android.libraries.navigation.internal.car.j_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.threading.bk_2;

public final class m_2<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    /**
     * Index from 0 to 5, chosen in the static a(...), that decides which cast and handler a(...)
     * uses.
     */
    private final int d;

    private m_2(final int eventType, final Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> clazz, final T t, final bk_2 executorHook) {
        super(clazz, t, executorHook);
        this.d = eventType;
    }

    // Passes the event to the handler of b_2 that matches this subscriber's event type.
    @Override
    public final void a(final com.google.android.libraries.navigation.internal.jf.a_2 subclassMarker) {
        // Each index must be registered under the class its case casts to. A mismatched pair would
        // fail with ClassCastException on delivery.
        switch (this.d) {
            case 0: {
                ((b_2)this.a).a((com.google.android.libraries.navigation.internal.ek.h_2)subclassMarker);
                break;
            }
            case 1: {
                ((b_2)this.a).a((com.google.android.libraries.navigation.internal.mg.a_2)subclassMarker);
                break;
            }
            case 2: {
                ((b_2)this.a).a((j_2)subclassMarker);
                break;
            }
            case 3: {
                ((b_2)this.a).a((com.google.android.libraries.navigation.internal.ve.n_2)subclassMarker);
                break;
            }
            case 4: {
                ((b_2)this.a).a((com.google.android.libraries.navigation.internal.ux.a_2)subclassMarker);
                break;
            }
            case 5: {
                ((b_2)this.a).a((c_2)subclassMarker);
                break;
            }
            default: {
                // Reached only for an index outside 0 to 5, which the registration below never
                // creates.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
            }
        }
    }

    public static void a(final e configProvider, final b_2 subscriber) {
        final ep_2.a_2 subscriberRegistryBuilder = new ep_2.a_2<>();
        // The key class and the index must agree: here h_2 gets index 0, matching case 0 above.
        subscriberRegistryBuilder.b(com.google.android.libraries.navigation.internal.ek.h_2.class, new m_2<Object>(0, com.google.android.libraries.navigation.internal.ek.h_2.class, subscriber, bk_2.LOCATION_SENSORS));
        subscriberRegistryBuilder.b(com.google.android.libraries.navigation.internal.mg.a_2.class, new m_2<Object>(1, com.google.android.libraries.navigation.internal.mg.a_2.class, subscriber, bk_2.LOCATION_SENSORS));
        subscriberRegistryBuilder.b(j_2.class, new m_2<Object>(2, j_2.class, subscriber, bk_2.LOCATION_SENSORS));
        subscriberRegistryBuilder.b(com.google.android.libraries.navigation.internal.ve.n_2.class, new m_2<Object>(3, com.google.android.libraries.navigation.internal.ve.n_2.class, subscriber, bk_2.LOCATION_SENSORS));
        subscriberRegistryBuilder.b(com.google.android.libraries.navigation.internal.ux.a_2.class, new m_2<Object>(4, com.google.android.libraries.navigation.internal.ux.a_2.class, subscriber, bk_2.LOCATION_SENSORS));
        subscriberRegistryBuilder.b(c_2.class, new m_2<Object>(5, c_2.class, subscriber, bk_2.LOCATION_SENSORS));
        // The registry is built only after all six entries are added, and e.a receives it together
        // with the subscriber.
        configProvider.a(subscriber, (ep_2) subscriberRegistryBuilder.a());
    }
}
