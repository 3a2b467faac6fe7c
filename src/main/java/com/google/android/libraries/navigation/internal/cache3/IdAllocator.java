/*
 * Hands out numeric ids per owner as strings, keeping the ids already taken in a sorted set for
 * each owner. allocateId picks the smallest free id. reserveId marks an id read back from an
 * existing entry as taken. Both methods synchronize on the instance because they share the map.
 */
package com.google.android.libraries.navigation.internal.cache3;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.navconfig2.ExpiryConfig;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public class IdAllocator {
    private static final Logger2 LOGGER = Logger2.of("com/google/android/libraries/navigation/internal/lu/p");
    private final Map<OwnerKey, TreeSet<Integer>> idsByOwner = new HashMap<>();

    public synchronized CacheEntry allocateId(CacheSource source, Clock2 clock2, ExpiryConfig expiryConfig) {
        Iterator<Integer> it = idSetFor(source).iterator();
        // Example: the taken ids are {0,1,3}. The loop sees 0 and sets i to 1, then 1 and sets i
        // to 2, then 3, which differs from 2, so it stops and returns "2".
        int i = 0;
        // Finds the smallest id not yet taken.
        while (it.hasNext() && it.next().intValue() == i) {
            i++;
        }
        // The id is recorded before the entry is built, so two calls never return the same id.
        // Nothing in this class removes ids again.
        idSetFor(source).add(Integer.valueOf(i));
        StringBuilder stringBuilder = new StringBuilder(11);
        stringBuilder.append(i);
        return new CacheEntry(source, stringBuilder.toString(), CacheEntry.computeExpiry(clock2, expiryConfig));
    }

    /**
     * Creates the set on first use, so an owner with no ids starts allocating from 0.
     */
    private final TreeSet<Integer> idSetFor(OwnerKey ownerKey) {
        TreeSet<Integer> treeSet = this.idsByOwner.get(ownerKey);
        if (treeSet != null) {
            return treeSet;
        }
        treeSet = new TreeSet<>();
        this.idsByOwner.put(ownerKey, treeSet);
        return treeSet;
    }

    public final synchronized boolean reserveId(CacheEntry cacheEntry) {
        // Returns false if the id was already taken. A key that is not a decimal int throws
        // NumberFormatException.
        return idSetFor(cacheEntry.getSource()).add(Integer.valueOf(Integer.parseInt(cacheEntry.getKey())));
    }
}
