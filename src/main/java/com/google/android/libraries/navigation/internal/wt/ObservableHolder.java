/*
 * Owns a SettableObservable built from a supplier and lets callers swap its source later;
 * setSource does not itself notify observers.
 */
package com.google.android.libraries.navigation.internal.wt;

import com.google.android.libraries.navigation.internal.aae.cg_2;

public final class ObservableHolder<V> {
    public final SettableObservable<V> observable;

    public ObservableHolder(cg_2<V> supplier) {
        this.observable = new SettableObservable<>(supplier);
    }

    public final void setSource(cg_2<V> supplier) {
        this.observable.setSource(supplier);
    }
}
