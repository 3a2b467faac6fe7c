/*
 * A mutable value that serves as the supplier for its own SettableObservable. setValue always
 * notifies observers; update notifies them only when au.a finds that the new value differs from
 * the previous one. When built without an initial value, the observable starts pending, and the
 * first swap installs this object as its source, which completes that future.
 */
package com.google.android.libraries.navigation.internal.wt;

import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aae.cg_2;

import java.util.concurrent.atomic.AtomicReference;

public final class SettableValue<V> implements cg_2<V> {
    private final AtomicReference<V> value;
    public final SettableObservable<V> observable;

    private final V swapValue(V v) {
        V previous = this.value.getAndSet(v);
        // isReady is false only while the observable is still pending, so the source is installed
        // on the first swap.
        if (!this.observable.isReady()) {
            this.observable.setSource(this);
        }
        return previous;
    }

    @Override
    public final V a() {
        return this.value.get();
    }

    public final synchronized void setValue(V v) {
        swapValue(v);
        // Notifies observers even when the new value equals the old one.
        this.observable.notifyObservers();
    }

    public SettableValue(V v) {
        this.value = new AtomicReference<>(v);
        this.observable = new SettableObservable<>(this);
    }

    public SettableValue() {
        this.value = new AtomicReference<>(null);
        this.observable = new SettableObservable<>();
    }

    // Notifies observers only when the value actually changed.
    public final synchronized void update(V v) {
        if (!au.a(swapValue(v), v)) {
            this.observable.notifyObservers();
        }
    }
}
