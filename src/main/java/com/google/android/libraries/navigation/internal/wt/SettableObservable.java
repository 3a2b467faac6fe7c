/*
 * An observable whose value comes from a supplier, the source, which may not be known yet. Built
 * without a source, it holds a pending br that setSource completes with the new source's first
 * value; built with a source, it is ready at once. getValue asks the source on every call, and
 * asFuture passes either the pending future or the source's current value to ao_2.a.
 * notifyObservers requires a source before fanning out through ObserverFuture.
 */
package com.google.android.libraries.navigation.internal.wt;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.br;

public final class SettableObservable<V> extends ObserverFuture<V> {
    private cg_2<V> source;
    private br<V> pendingFuture;

    @Override
    public final synchronized ba_2<V> asFuture() {
        br<V> future = this.pendingFuture;
        if (future == null) {
            return ao_2.a(this.source.a());
        }
        return ao_2.a(future);
    }

    @Override
    public final synchronized V getValue() {
        cg_2<V> supplier = this.source;
        if (supplier == null) {
            // With no source yet, the result is null rather than a wait.
            return null;
        }
        return supplier.a();
    }

    @Override
    public final synchronized boolean isReady() {
        com.google.android.libraries.navigation.internal.abh.d future = this.pendingFuture;
        // Ready when built with a source, or once the pending future is done.
        return future == null || future.isDone();
    }

    public final void notifyObservers() {
        synchronized (this) {
            az.b(this.source != null);
        }
        // dispatchObservers is called after leaving this monitor, so observer work is not posted
        // while holding it.
        dispatchObservers();
    }

    // Completes the pending future with the first value of the new source.
    public final synchronized void setSource(cg_2<V> supplier) {
        this.source = supplier;
        com.google.android.libraries.navigation.internal.abh.d future = this.pendingFuture;
        if (future != null) {
            future.a(supplier.a());
            // Cleared, so later setSource calls only swap the supplier.
            this.pendingFuture = null;
        }
    }

    public SettableObservable() {
        this.source = null;
        this.pendingFuture = new br<>();
    }

    public SettableObservable(cg_2<V> supplier) {
        this.source = supplier;
        this.pendingFuture = null;
    }
}
