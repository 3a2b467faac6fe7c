/*
 * Builds EventFlusher instances from seven injected providers. The constructor is private, so
 * create() is the only way to get a factory, and it stores the providers unresolved. Each call to
 * a() goes through buildFlusher(), which resolves six providers at that moment and passes the
 * settings provider on as is. Every call therefore yields a new EventFlusher built from whatever
 * the providers return at that time.
 */
package com.google.android.libraries.navigation.internal.nd;

import com.google.android.libraries.navigation.internal.navconfig2.bs;
import com.google.android.libraries.navigation.internal.kr.ap_2;

import java.util.concurrent.Executor;

public final class EventFlusherFactory implements com.google.android.libraries.navigation.internal.agx.d {
    /**
     * All fields are providers; nothing is resolved when the factory is built, only inside
     * buildFlusher().
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clock;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Boolean> enabled;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> eventHandler;
    private final com.google.android.libraries.navigation.internal.aht.a_2<ap_2> eventSender;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor;
    private final com.google.android.libraries.navigation.internal.aht.a_2<FailedEventManager> failedEvents;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bs> settings;

    private EventFlusherFactory(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> eventHandler,
            com.google.android.libraries.navigation.internal.aht.a_2<ap_2> eventSender,
            com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor,
            com.google.android.libraries.navigation.internal.aht.a_2<FailedEventManager> failedEvents,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clock,
            com.google.android.libraries.navigation.internal.aht.a_2<bs> settings,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> enabled) {
        this.eventHandler = eventHandler;
        this.eventSender = eventSender;
        this.executor = executor;
        this.failedEvents = failedEvents;
        this.clock = clock;
        this.settings = settings;
        this.enabled = enabled;
    }

    private final EventFlusher buildFlusher() {
        // Arguments follow EventFlusher's constructor order, which differs from the field
        // declaration order. settings is passed as the provider itself rather than through a().
        // enabled is unboxed with booleanValue(), so a null from that provider would throw
        // NullPointerException here.
        return new EventFlusher(this.eventHandler.a(), this.eventSender.a(), this.executor.a(), this.failedEvents.a(), this.clock.a(), this.settings, this.enabled.a().booleanValue());
    }

    /**
     * Parameter order must match the private constructor: eventHandler, eventSender, executor,
     * failedEvents, clock, settings, enabled.
     */
    public static EventFlusherFactory create(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> eventHandler,
            com.google.android.libraries.navigation.internal.aht.a_2<ap_2> eventSender,
            com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor,
            com.google.android.libraries.navigation.internal.aht.a_2<FailedEventManager> failedEvents,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clock,
            com.google.android.libraries.navigation.internal.aht.a_2<bs> settings,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> enabled) {
        return new EventFlusherFactory(eventHandler, eventSender, executor, failedEvents, clock, settings, enabled);
    }

    /**
     * Returns a fresh EventFlusher on every call; no instance is cached.
     */
    @Override
    public final Object a() {
        return buildFlusher();
    }
}
