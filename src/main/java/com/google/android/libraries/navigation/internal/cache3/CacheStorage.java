/*
 * Cache storage contract: read yields bytes paired with a metadata string, write stores both, and
 * contains checks presence.
 */
package com.google.android.libraries.navigation.internal.cache3;

import com.google.android.libraries.navigation.internal.common.PairValue;

public interface CacheStorage {
    PairValue<byte[], String> read(CacheKey cacheKey);

    void write(CacheKey cacheKey, byte[] data, String metadata);

    boolean contains(CacheKey cacheKey);
}
