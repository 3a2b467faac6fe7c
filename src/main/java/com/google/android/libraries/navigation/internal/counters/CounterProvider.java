/*
 * Holds one Counters instance that is created lazily. getCounters returns the existing instance
 * or, when asked to create, builds it once under the object's lock using a double check. The
 * logger comes from the auxiliary supplier when the environment reports auxiliary, and from the
 * primary supplier otherwise.
 */
package com.google.android.libraries.navigation.internal.counters;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.Supplier;
import com.google.android.libraries.navigation.internal.environment.Environment;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.og.Counters;

public final class CounterProvider {
    private final Supplier<ClearcutLogger> auxiliarySupplier;
    private final Context context;
    private Counters counters;
    private final Supplier<ClearcutLogger> primarySupplier;

    public CounterProvider(Supplier<ClearcutLogger> primarySupplier, Supplier<ClearcutLogger> auxiliarySupplier, Context context) {
        this.primarySupplier = primarySupplier;
        this.auxiliarySupplier = auxiliarySupplier;
        this.context = context;
    }

    private final Counters createCounters() {
        // Only the chosen supplier is called. The counters get the fixed name shown and the value
        // 10.
        return new Counters(Environment.from(this.context).isAuxiliary() ? this.auxiliarySupplier.a() : this.primarySupplier.a(), "GMM_REALTIME_COUNTERS", 10);
    }

    // Creates the counters on first request only when asked to; otherwise returns what exists.
    public final Counters getCounters(boolean create) {
        Counters current = this.counters;
        if (current != null || !create) {
            return current;
        }
        synchronized (this) {
            // Checking again inside the lock means that two callers racing past the first check
            // still create the counters only once.
            if (this.counters == null) {
                this.counters = createCounters();
            }
        }
        return this.counters;
    }
}
