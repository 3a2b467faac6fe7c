/*
 * CacheStore kept in a HashMap, with every method synchronized on the instance. store keeps the
 * caller's array itself, stores null as an empty array, and returns the plain length, so 10 bytes
 * returns 10 with no block rounding.
 */
package com.google.android.libraries.navigation.internal.lw;

import java.util.HashMap;

public final class MemoryCache implements CacheStore {
    private HashMap<String, byte[]> cache;

    @Override
    public final synchronized int store(byte[] data, String key) {
        byte[] bytes;
        if (data == null) {
            bytes = new byte[0];
        } else {
            bytes = data;
        }
        int size = bytes.length;
        this.cache.put(key, bytes);
        return size;
    }

    /**
     * True only when the key was present and has been removed.
     */
    @Override
    public final synchronized boolean delete(String key) {
        if (this.cache.containsKey(key)) {
            this.cache.remove(key);
            return true;
        }
        return false;
    }

    /**
     * Returns null for a key that was never stored or was deleted.
     */
    @Override
    public final synchronized byte[] load(String key) {
        return this.cache.get(key);
    }

    public MemoryCache() {
        new HashMap<>();
        this.cache = new HashMap<>();
    }
}
