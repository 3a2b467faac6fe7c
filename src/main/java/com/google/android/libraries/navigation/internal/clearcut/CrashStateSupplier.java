/*
 * Flushable supplier registered by CrashMonitor; each get() returns the counter provider's
 * getCounters(false), whereas crash events use getCounters(true).
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.counters.CounterProvider;

public final class CrashStateSupplier implements Supplier {
    private CounterProvider source;

    public CrashStateSupplier(CounterProvider counterProvider) {
        this.source = counterProvider;
    }

    @Override
    public final Object get() {
        return this.source.getCounters(false);
    }
}
