/*
 * Keeps a generic LRU cache whose entries carry a size from sizeOf, one by default, with the
 * summed size bounded by maxSize. put and peek move entries to the tail of the SortedMap2,
 * KeyOrder records each key's size, and eviction removes from the head until measuredSize fits.
 * Reads feed an optional CacheHitLogger with hits and misses. Subclasses observe the entry
 * lifecycle through the entryAdded, entryAccessed and entryRemoved hooks, all called under the
 * cache lock. On construction the cache registers with its CacheManager, which can then shrink it
 * through trimToFraction.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.aai.Logger2;
import com.google.android.libraries.navigation.internal.ahs.KeyOrder;
import com.google.android.libraries.navigation.internal.ahs.SortedMap2;
import com.google.android.libraries.navigation.internal.ahs.TreeNode;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.metrics2.StartupMetrics;
import com.google.android.libraries.navigation.internal.xl.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class LruCache2<Key, Value> implements TrimmableCache {
    private static final Logger2 logger = Logger2.forClassPath("com/google/android/libraries/navigation/internal/ja/l");
    /**
     * Null unless a manager with a metric sink is given and the cache type has logging enabled;
     * logAccess then records nothing.
     */
    private CacheHitLogger hitLogger;
    private final CacheManager listener;
    /**
     * Limit on the summed entry sizes; it equals an entry count only while sizeOf keeps its
     * default of 1.
     */
    private int maxSize;
    private int measuredSize;
    private final CacheType cacheType;
    private Tag cacheName;

    /**
     * Plain key-value pair handed out by EntryIterator; its fields are public and mutable, and
     * assigning them does not change the cache.
     */
    public static final class Entry<Key, Value> {
        public Key key;
        public Value value;

        public Entry(Key key, Value value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Walks the map's nodes in the order of map.entries() and wraps each one in a new Entry; it
     * takes no lock, and remove is not supported.
     */
    public static final class EntryIterator<Key, Value> implements Iterator {
        private Iterator<TreeNode<Key, Value>> entries;

        public EntryIterator(SortedMap2<Key, Value> map) {
            this.entries = map.entries().fastIterator();
        }

        public final Entry<Key, Value> nextEntry() {
            TreeNode<Key, Value> next = this.entries.next();
            return new Entry<>(next.getKey(), next.getValue());
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.entries.hasNext();
        }

        @Override // java.util.Iterator
        public final Object next() {
            return nextEntry();
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public enum CacheType {
        ALL_LRU("All Lru Caches", 0),
        CURVED_SEGMENTS("Curved Segments Cache", 1),
        INDOOR_ACTIVE_LEVELS("Indoor Active Levels Cache", 2),
        PERSONAL_LABEL_FACTORY("Personal Label Factory Cache", 3),
        STALE_TILE("Stale Tile Cache", 4, false),
        RECENTLY_UPDATED_TILE("Recently Updated Tile Cache", 5, false),
        FETCHED_VIEWPORT("Fetched Viewport Cache", 6, false),
        IN_MEMORY_TILE("In Memory Tile Cache", 7, false),
        SOFT_IN_MEMORY_TILE("Soft In Memory Tile Cache", 8, false),
        DASH_ALPHA("Dash Alpha Cache", 9, false),
        DASH_TEXTURE("Dash Texture Cache", 10, false),
        PERSONAL_PLACE_LABEL_GENERATOR("Personal Place Label Generator Cache", 11),
        SVG_PICTURE("Svg Picture Cache", 12),
        SVG_BITMAP("Svg Bitmap Cache", 13),
        ODELAY("Odelay Cache", 14),
        PREFETCH_UPGRADES("Prefetch Upgrades Cache", 15),
        INDOOR_METADATA("Indoor Metadata Cache", 16, false),
        INDOOR_BUILDING("Indoor Building Cache", 17, false),
        INDOOR_LEVEL("Indoor Level Cache", 18, false),
        RESOURCE_MANAGER_BITMAP("Resource Manager Bitmap Cache", 19),
        RESOURCE_MANAGER_RESOURCE("Resource Manager Resource Cache", 20),
        RESOURCE_MANAGER_SOFT_RESOURCE("Resource Manager Soft Resource Cache", 21),
        TRAFFIC_TO_PLACE_MINI_MAP_BITMAP("TrafficToPlace Mini-Map Cache", 23),
        IN_MEMORY_VMS_TILE("In Memory VmsTile Cache", 24),
        IN_MEMORY_VMS_LANE_DATA("In Memory Vms Lane Data Cache", 25),
        OTHER("Other Caches", 22);
        
        /**
         * Per-type slot passed to the hit logger together with ALL_LRU's index; values are set by
         * hand, so OTHER is 22 while the later constants use 23 to 25.
         */
        public final int index;
        /**
         * False turns off hit and miss logging for that type, even when a metric sink exists.
         */
        public final boolean loggingEnabled;

        /**
         * The descriptive label is not stored.
         */
        CacheType(String str, int index) {
            this.index = index;
            this.loggingEnabled = true;
        }

        CacheType(String str, int index, boolean loggingEnabled) {
            this.index = index;
            this.loggingEnabled = loggingEnabled;
        }
    }

    public LruCache2(int i) {
        // With no type and no manager, the cache is tagged OTHER, is not registered and records no
        // hits.
        this(i, null, null);
    }

    private final void register() {
        CacheManager cacheManager = this.listener;
        if (cacheManager != null) {
            cacheManager.register(this, this.cacheName);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.ja.TrimmableCache
    public synchronized int trimToFraction(float fraction) {
        // Out-of-range fractions are reported and replaced by 0.5. Example: measured size 20 at
        // fraction 0.25 trims to 5, and the returned units freed can exceed 15 because whole
        // weighted entries are evicted.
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
        trimTo((int) (measuredSize * effectiveFraction));
        this.map.trim();
        this.keyOrder.trim();
        return measuredSize - getMeasuredSize();
    }

    public final synchronized int size() {
        return this.map.size();
    }

    public final EntryIterator<Key, Value> iterator() {
        // The iterator reads the live map rather than a copy.
        return new EntryIterator<>(this.map);
    }

    /**
     * Hook for each value leaving the cache: evicted, removed, replaced by put, or cleared.
     */
    public void entryRemoved(Key key, Value value) {
    }

    public final synchronized Value remove2(Key key) {
        return removeEntry(key, true);
    }

    public synchronized void clear() {
        // Uses the zero path of trimTo, so entryRemoved fires for every entry before the map is
        // replaced.
        trimTo(0);
    }

    public LruCache2(int i, CacheType cacheType, CacheManager cacheManager) {
        this(i, cacheType, cacheManager, null);
    }

    @Override // com.google.android.libraries.navigation.internal.ja.TrimmableCache
    public final String describe() {
        return android.support.v4.media.a_2.e("numItems: ", size(), " measuredSize: ", getMeasuredSize());
    }

    /**
     * Hook called after every get and peek, with a null value on a miss.
     */
    public void entryAccessed(Key key, Value value) {
    }

    public synchronized Value peek(Key key) {
        // Unlike get, this moves the entry to the tail, so the read counts as recent use and the
        // entry is evicted later.
        Value value = this.map.getAndMoveToLast(key);
        logAccess(value);
        entryAccessed(key, value);
        return value;
    }

    public LruCache2(int i, CacheType cacheType, CacheManager cacheManager, Tag tag) {
        this.map = new SortedMap2<>();
        this.keyOrder = new KeyOrder<>();
        this.maxSize = i;
        this.listener = cacheManager;
        // A null type falls back to OTHER, so the name and the logging flag always have a type to
        // read from.
        if (cacheType == null) {
            this.cacheType = CacheType.OTHER;
        } else {
            this.cacheType = cacheType;
        }
        this.cacheName = Tag.concat(null, this.cacheType);
        // An optional tag extends the name as type, then ": ", then the tag.
        if (tag != null) {
            this.cacheName = Tag.concat(this.cacheName, Tag.of(": "));
            this.cacheName = Tag.concat(this.cacheName, tag);
        }
        // Logging needs all three: a manager, a type with logging enabled, and a metric sink on
        // that manager.
        if (cacheManager != null && this.cacheType.loggingEnabled) {
            MetricSink metricSink = cacheManager.metricSink;
            if (metricSink != null) {
                this.hitLogger = new CacheHitLoggerFactory(metricSink).create(this.cacheType.index, CacheType.ALL_LRU.index, StartupMetrics.lruCacheHit, StartupMetrics.lruCacheMiss);
            }
        }
        // Registration comes last, after cacheName is built, because the manager receives the name
        // along with the reference.
        register();
    }

    /**
     * put rejects null values, so a null result means the key is absent and is logged as a miss.
     */
    private final synchronized void logAccess(Value value) {
        CacheHitLogger cacheHitLogger = this.hitLogger;
        if (cacheHitLogger != null) {
            if (value != null) {
                cacheHitLogger.recordHit();
            } else {
                cacheHitLogger.recordMiss();
            }
        }
    }

    private final synchronized void trimTo(int i) {
        // Target zero replaces the map and key order wholesale, calls entryRemoved for each old
        // entry first, and resets the total to 0.
        if (i == 0) {
            this.keyOrder = new KeyOrder<>();
            if (!this.map.isEmpty()) {
                Iterator<TreeNode<Key, Value>> iterator = this.map.entries().fastIterator();
                while (iterator.hasNext()) {
                    TreeNode<Key, Value> treeNode = iterator.next();
                    entryRemoved(treeNode.getKey(), treeNode.getValue());
                    treeNode.getKey();
                    treeNode.getValue();
                    treeNode.getKey();
                    treeNode.getValue();
                }
            }
            this.map = new SortedMap2<>();
            this.measuredSize = 0;
            return;
        }
        // Evicts the key at the head of the map's order until the total is within i or the map is
        // empty.
        while (!this.map.isEmpty() && this.measuredSize > i) {
            remove2(this.map.firstKey());
        }
    }

    private final synchronized Value removeEntry(Key key, boolean removeSizeConstrained) {
        // Only a present key reduces measuredSize by the size KeyOrder recorded for it and fires
        // the hook.
        Value remove = this.map.remove(key);
        if (remove != null) {
            this.measuredSize -= this.keyOrder.removeSize(key);
            entryRemoved(key, remove);
        }
        return remove;
    }

    public final synchronized void setMaxSize(int i) {
        // No trimming happens here; a smaller limit takes effect at the next put.
        this.maxSize = i;
    }

    public final synchronized Value get(Key key) {
        Value value;
        // Plain lookup, without the move-to-tail call that peek makes.
        value = this.map.get(key);
        logAccess(value);
        entryAccessed(key, value);
        return value;
    }

    public final synchronized Collection<Value> values() {
        // Copied into a new ArrayList under the lock, so the caller can keep it while the cache
        // changes.
        return new ArrayList(this.map.values());
    }

    private final synchronized int getMeasuredSize() {
        return this.measuredSize;
    }

    private KeyOrder<Key> keyOrder;
    private SortedMap2<Key, Value> map;

    public final synchronized void put(Key key, Value value) {
        if (value != null) {
            int sizeOf = sizeOf(value);
            // A zero or negative size is reported, but the entry is still stored with that size.
            if (sizeOf <= 0) {
                Diagnostics.report("Entry %s has illegal size %d", value, Integer.valueOf(sizeOf));
            }
            Value previous = this.map.putAndMoveToLast(key, value);
            // Example: measured 10, putSize reports 2 for the key, and sizeOf is 5, which gives 10
            // - 2 + 5 = 13.
            this.measuredSize = (this.measuredSize - this.keyOrder.putSize(key, sizeOf)) + sizeOf;
            if (previous != null) {
                entryRemoved(key, previous);
            }
            // Trimming runs after entryAdded, so an entry larger than maxSize on its own is added
            // and then evicted along with every entry before it.
            entryAdded(key, value);
            trimTo(this.maxSize);
        } else {
            Diagnostics.report("insert() was invoked with null value. key is %s", key);
        }
    }

    public void entryAdded(Key key, Value value) {
    }

    /**
     * The default weight of 1 makes maxSize an entry count; subclasses override this to weigh
     * entries, and put reports any non-positive result.
     */
    public int sizeOf(Value value) {
        return 1;
    }

    public final synchronized boolean isEmpty() {
        return this.map.isEmpty();
    }
}
