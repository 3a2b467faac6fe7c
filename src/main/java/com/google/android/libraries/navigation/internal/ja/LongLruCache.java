/*
 * Keeps an LRU cache keyed by primitive long values, where each entry counts as size one. Reads
 * and writes move an entry to the tail of the LongMap, and eviction takes the head through
 * firstKey, so the least recently touched entry leaves first. measuredSize follows the per-key
 * sizes held in the LongSizeTracker, and each removal path reports the dropped value through the
 * entryRemoved hook. The cache registers itself with its CacheManager on construction, so the
 * manager can later call trimToFraction.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.aai.Logger2;
import com.google.android.libraries.navigation.internal.ahr.LongMap;
import com.google.android.libraries.navigation.internal.ahr.LongNode;
import com.google.android.libraries.navigation.internal.ahr.LongSizeTracker;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.xl.Tag;

import java.util.Iterator;

public class LongLruCache<Value> implements TrimmableCache {
    private static final Logger2 logger = Logger2.forClassPath("com/google/android/libraries/navigation/internal/ja/n");
    private final CacheManager listener;
    private int maxSize;
    private final Tag cacheName;
    /**
     * Running sum of the sizes recorded in sizeTracker; because put records 1 for every key, it
     * tracks the entry count.
     */
    private int measuredSize = 0;
    private LongMap<Value> map = new LongMap<>();
    private LongSizeTracker sizeTracker = new LongSizeTracker();

    public enum LongCacheType {
        ALL_LONG_LRU("All Long Lru Caches", 0),
        GL_LABEL("Gl Label Cache", 1),
        LABEL_PRIMARY_BOUNDARY("Label Primary Boundary Cache", 4),
        OTHER("Other Caches", 3);

        /**
         * The label and number are not stored; only the constant itself feeds the cache name tag.
         */
        LongCacheType(String str, int index) {
        }
    }

    private final synchronized int getMeasuredSize() {
        return this.measuredSize;
    }

    private final void register() {
        CacheManager cacheManager = this.listener;
        if (cacheManager != null) {
            cacheManager.register(this, this.cacheName);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.ja.TrimmableCache
    public synchronized int trimToFraction(float fraction) {
        // Starts at 0.5, the fallback for out-of-range input: a negative fraction is reported and
        // replaced by 0.5, and a fraction above 1 is reported and leaves the fallback in place.
        float effectiveFraction = 0.5f;
        if (fraction < 0.0f) {
            Diagnostics.report("fraction %f < 0", Float.valueOf(fraction));
            fraction = 0.5f;
        }
        if (fraction > 1.0f) {
            Diagnostics.report("fraction %f > 1", Float.valueOf(fraction));
        } else {
            effectiveFraction = fraction;
        }
        int measuredSize = getMeasuredSize();
        // Example: measured size 10 at fraction 0.3 gives trimTo(3), which evicts the seven oldest
        // entries, while fraction 0 takes the clear-all path; the return value is the number of
        // size units freed.
        trimTo((int) (measuredSize * effectiveFraction));
        this.map.trim();
        this.sizeTracker.trim();
        return measuredSize - getMeasuredSize();
    }

    public LongLruCache(int i, LongCacheType longCacheType, CacheManager cacheManager) {
        this(i, longCacheType, cacheManager, "");
    }

    private LongLruCache(int maxSize, LongCacheType longCacheType, CacheManager cacheManager, String str) {
        this.maxSize = maxSize;
        this.listener = cacheManager;
        if (!str.isEmpty()) {
            this.cacheName = Tag.concat(Tag.concat(Tag.concat(null, longCacheType), Tag.of(": ")), Tag.of(str));
        } else {
            this.cacheName = Tag.concat(null, longCacheType);
        }
        // Registering from the constructor hands the manager a reference before any subclass
        // constructor body has run.
        register();
    }

    public final synchronized Value remove(long j) {
        return removeEntry(j, true);
    }

    public synchronized Value get(long j) {
        // Moves the hit to the tail, so entries that are read survive eviction longer.
        return this.map.getAndMoveToLast(j);
    }

    private final synchronized Value removeEntry(long key, boolean removeSizeConstrained) {
        Value remove = this.map.remove(key);
        // Only a non-null removed value adjusts the size and fires entryRemoved.
        if (remove != null) {
            this.measuredSize -= this.sizeTracker.removeSize(key);
            entryRemoved(key, remove);
        }
        return remove;
    }

    @Override // com.google.android.libraries.navigation.internal.ja.TrimmableCache
    public final String describe() {
        return android.support.v4.media.a_2.e("numItems: ", size(), " measuredSize: ", getMeasuredSize());
    }

    public final synchronized void put(long key, Value value) {
        if (value != null) {
            Value previous = this.map.putAndMoveToLast(key, value);
            // Takes off the amount putSize reports for this key; the increment at the end then
            // adds one unit for the new entry.
            this.measuredSize -= this.sizeTracker.putSize(key, 1);
            if (previous != null) {
                // A replacement keeps the entry count, so no eviction runs; the old value goes to
                // the hook instead.
                entryRemoved(key, previous);
            } else {
                // Only a new key can raise the count, so room is made first: trimming to maxSize -
                // 1 before the increment keeps the total at maxSize. Example: maxSize 3 with three
                // entries evicts the oldest, then the count returns to 3.
                trimTo(this.maxSize - 1);
            }
            this.measuredSize++;
            return;
        }
        // A null value is reported and the cache stays unchanged.
        Diagnostics.report("insert() was invoked with null value. key is %s", Long.valueOf(key));
    }

    /**
     * Subclass hook for each value that is evicted, removed, replaced or cleared, called while the
     * cache lock is held.
     */
    public void entryRemoved(long key, Value value) {
    }

    public final synchronized void trimTo(int i) {
        if (i == 0) {
            // Target zero swaps in a fresh map and tracker instead of evicting entries one by one,
            // but still calls entryRemoved for each old entry first.
            this.sizeTracker = new LongSizeTracker();
            if (!this.map.isEmpty()) {
                Iterator<LongNode<Value>> iterator = this.map.entries().fastIterator();
                while (iterator.hasNext()) {
                    LongNode<Value> longNode = iterator.next();
                    entryRemoved(longNode.boxedKey().longValue(), longNode.getValue());
                    longNode.boxedKey();
                    longNode.getValue();
                }
            }
            this.map = new LongMap<>();
            this.measuredSize = 0;
            return;
        }
        // Evicts from the head, the least recently used key, until the total fits; an empty map
        // ends the loop even if measuredSize is still above the target.
        while (!this.map.isEmpty() && this.measuredSize > i) {
            remove(this.map.firstKey());
        }
    }

    private final synchronized int size() {
        return this.map.size();
    }
}
