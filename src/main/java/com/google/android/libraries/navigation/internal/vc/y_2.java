/*
 * Creates a new w_2 on every a() call from the event bus and executor that its two providers
 * return at that moment. Nothing is cached, so each call yields an object with its own separate
 * state.
 */
package com.google.android.libraries.navigation.internal.vc;

import com.google.android.libraries.navigation.internal.je.e;

import java.util.concurrent.Executor;

public final class y_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<e> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> b;

    private y_2(com.google.android.libraries.navigation.internal.aht.a_2<e> eventBusProvider, com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
        this.a = eventBusProvider;
        this.b = executorProvider;
    }

    private static w_2 a(e eventBus, Executor executor) {
        return new w_2(eventBus, executor);
    }

    /**
     * Only stores the providers; neither is asked for a value until a() runs.
     */
    public static y_2 a(com.google.android.libraries.navigation.internal.aht.a_2<e> eventBusProvider, com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
        return new y_2(eventBusProvider, executorProvider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final w_2 b() {
        // The bus provider is queried before the executor provider.
        return a(this.a.a(), this.b.a());
    }
}
