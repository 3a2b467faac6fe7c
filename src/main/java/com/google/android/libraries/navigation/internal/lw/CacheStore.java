/*
 * Byte store keyed by string: store returns an int, delete a boolean, load the bytes.
 */
package com.google.android.libraries.navigation.internal.lw;

public interface CacheStore {
    int store(byte[] data, String key);

    boolean delete(String key);

    byte[] load(String key);
}
