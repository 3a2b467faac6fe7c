/*
 * Extends an LRU cache with a second, unbounded map that holds values only for an allowed set of
 * keys, and lookups fall back to that map when the base cache misses. Every method is synchronized
 * on the instance, so narrowing the allowed keys, adding values and reading them stay consistent
 * with one another.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.kh_2;
import com.google.android.libraries.navigation.internal.ja.CacheManager;
import com.google.android.libraries.navigation.internal.ja.LruCache2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class BoundedCache<K, V> extends LruCache2<K, V> {
    private Collection<K> allowedKeys;
    // Values for allowed keys, consulted when the base cache has no entry.
    private final Map<K, V> values = new HashMap<>();

    public BoundedCache(int initialCapacity,
            LruCache2.CacheType cacheType, CacheManager cacheManager) {
        super(initialCapacity, cacheType, cacheManager);
        allowedKeys = (Collection<K>) kh_2.a;
    }

    public final synchronized void setAllowedKeys(Collection<K> keys) {
        allowedKeys = keys;
        // Drops extra-map entries whose keys are outside the new set, so a lookup never falls back
        // to a value for a key that is no longer allowed.
        values.keySet().retainAll(allowedKeys);
    }

    @Override
    public final synchronized void putIfAllowed(K key, V value) {
        if (allowedKeys.contains(key)) {
            values.put(key, value);
        }
    }

    @Override
    public final synchronized V getValue(K key) {
        V result = super.getValue(key);
        return result != null ? result : values.get(key);
    }

    @Override
    public final synchronized void clear() {
        setAllowedKeys(dq.h());
        super.clear();
    }
}
