/*
 * Wraps a thread-safe map behind ForwardingConcurrentMap and overrides putIfAbsent so it stays
 * atomic for either backing map that create can choose.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.collect.ForwardingConcurrentMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache<K, V> extends ForwardingConcurrentMap<K, V> {
    private static final boolean synchronizeMaps;
    private final Map<K, V> map;

    static {
        // Fixed at false, so create always builds a ConcurrentHashMap and putIfAbsent always takes
        // the delegating path.
        synchronizeMaps = false;
    }

    private ConcurrentCache(Map<K, V> map) {
        this.map = map;
    }

    public static <K, V> ConcurrentCache<K, V> create() {
        if (synchronizeMaps) {
            return new ConcurrentCache<>(Collections.synchronizedMap(new HashMap()));
        }
        return new ConcurrentCache<>(new ConcurrentHashMap());
    }

    @Override
    public final V putIfAbsent(K k, V v) {
        if (synchronizeMaps) {
            // Holding the map's own lock makes the containsKey-then-put pair atomic against other
            // synchronizedMap calls.
            synchronized (this.map) {
                if (this.map.containsKey(k)) {
                    return this.map.get(k);
                }
                return this.map.put(k, v);
            }
        }
        // This cast holds only because synchronizeMaps is false, which makes create build a
        // ConcurrentHashMap.
        V v2 = ((ConcurrentHashMap<K, V>) this.map).putIfAbsent(k, v);
        return v2;
    }

    @Override
    public final Object delegateObject() {
        return delegate();
    }

    @Override
    public final Map<K, V> delegate() {
        return this.map;
    }
}
