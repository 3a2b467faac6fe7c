/*
 * Lazily creates and caches one SettableObservable per key, built from the supplier given on the
 * first request; suppliers passed in later calls for that key are ignored. invalidate notifies the
 * observers of an existing key's observable and does nothing for an unknown key.
 */
package com.google.android.libraries.navigation.internal.wt;

import com.google.android.libraries.navigation.internal.aae.cg_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyedFutures<K> {
    private final Map<K, SettableObservable<?>> futures = new ConcurrentHashMap();

    private final <V> SettableObservable<V> find(K k) {
        // The cast is unchecked, so every caller must use the same V for a given key.
        return (SettableObservable<V>) this.futures.get(k);
    }

    public final synchronized <V> Observable<V> getOrCreate(K k, cg_2<V> supplier) {
        SettableObservable<V> observable = find(k);
        if (observable == null) {
            observable = new SettableObservable<>(supplier);
            this.futures.put(k, observable);
        }
        return observable;
    }

    public final synchronized <V> void invalidate(K k) {
        SettableObservable<V> observable = find(k);
        if (observable != null) {
            observable.notifyObservers();
        }
    }
}
