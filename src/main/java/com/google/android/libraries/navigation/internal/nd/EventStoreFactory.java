/*
 * Builds EventStore instances from three injected providers for context, clock and config.
 * create() wraps the providers, and each a() call resolves all three and constructs a new
 * EventStore, so no store is shared between calls.
 */
package com.google.android.libraries.navigation.internal.nd;

import android.content.Context;

public final class EventStoreFactory implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> context;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clock;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ed.a_2> config;

    private EventStoreFactory(com.google.android.libraries.navigation.internal.aht.a_2<Context> context,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clock,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ed.a_2> config) {
        this.context = context;
        this.clock = clock;
        this.config = config;
    }

    private final EventStore buildStore() {
        // Resolves every provider on each call, passing context, clock and config in the order
        // EventStore's constructor takes them.
        return new EventStore(this.context.a(), this.clock.a(), this.config.a());
    }

    public static EventStoreFactory create(com.google.android.libraries.navigation.internal.aht.a_2<Context> context,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clock,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ed.a_2> config) {
        // The constructor is private, so this is the only way to obtain a factory.
        return new EventStoreFactory(context, clock, config);
    }

    /**
     * Declared to return Object, but always returns a new EventStore from buildStore().
     */
    @Override
    public final Object a() {
        return buildStore();
    }
}
