/*
 * Pools reusable objects in a list used as a stack: acquire pops the most recently released object
 * or falls back to create(), and release pushes objects back until maxSize is reached. The pool
 * registers with its CacheManager when an object is added while it is unregistered, and
 * unregisters once a trim empties it. When no manager is given, the static defaultManager set by
 * the cache factory is used for registration. Hit and miss counts are recorded only when a manager
 * with a metric sink is passed in and the pool type allows logging.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.aai.Logger2;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.metrics2.StartupMetrics;
import com.google.android.libraries.navigation.internal.xl.Tag;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPool<T> implements TrimmableCache {
    /**
     * Written by the cache factory each time it builds a manager and read by pool constructors;
     * volatile so a pool built on another thread sees the latest value.
     */
    public static volatile CacheManager defaultManager;
    private static final Logger2 logger = Logger2.forClassPath("com/google/android/libraries/navigation/internal/ja/o");
    private final CacheManager manager;
    private final Tag poolName;
    private final PoolType poolType;
    /**
     * True while the manager holds this pool; it flips back to false once a trim leaves the pool
     * empty.
     */
    private boolean registered;
    private final CacheHitLogger hitLogger;
    private int maxSize;
    private final List<T> pool;

    public enum PoolType {
        ALL_OBJECT_POOL("All Object Pool Caches"),
        SHAKE_GESTURE_RECOGNIZER_IMPL("Shake Gesture Recognizer Impl Cache"),
        GENERIC_DISK_CACHE_HASH_BITS("Generic Disk Cache Hash Bits Cache"),
        RESOURCE_MANAGER_IMPL_BITMAP_POOL("Resource Manager Impl Bitmap Pool Cache"),
        RESOURCE_MANAGER_IMPL_BITMAP_OPTIONS_POOL("Resource Manager Impl Bitmap Options Pool Cache"),
        CALLOUT_LABELS("Callout Labels Cache", false),
        LINE_LABELS("Line Labels Cache", false),
        POINTS_LABELS("Point Labels Cache", false),
        GENERIC_DISK_CACHE("Generic Disk Cache"),
        BYTE_ARRAY_POOL("Byte Array Pool Cache"),
        OTHER("Other Caches"),
        NO_LOGGING_FOR_TEST("CacheHitLogger disabled cache for testing", false);
        
        public final int index;
        public final boolean loggingEnabled;

        /**
         * index is the ordinal, so reordering the constants changes the slot each type logs to;
         * the label is not stored.
         */
        PoolType(String str) {
            int ordinal = ordinal();
            this.index = ordinal;
            this.loggingEnabled = true;
        }

        PoolType(String str, boolean loggingEnabled) {
            int ordinal = ordinal();
            this.index = ordinal;
            this.loggingEnabled = loggingEnabled;
        }
    }

    public ObjectPool(int maxSize, String str) {
        this(maxSize, null, PoolType.OTHER, str);
    }

    public synchronized <T2> int trimList(List<T2> list, float f) {
        int size = list.size();
        // Keeps the first (int)(f * size) elements and drops the rest from the end. Example: 7
        // pooled objects at f 0.5 keep 3, remove 4 and return 4.
        int keep = (int) (f * size);
        while (list.size() > keep) {
            list.remove(list.size() - 1);
        }
        // Emptiness is checked on this pool's own list, not on the list argument.
        if (this.registered && this.pool.isEmpty()) {
            CacheManager cacheManager = this.manager;
            if (cacheManager != null) {
                cacheManager.unregister(this);
            }
            this.registered = false;
        }
        return size - keep;
    }

    public final synchronized T acquire() {
        int size = this.pool.size();
        CacheHitLogger cacheHitLogger = this.hitLogger;
        // An empty pool counts as a miss, because a new object has to be built.
        if (cacheHitLogger != null && this.poolType.loggingEnabled) {
            if (size != 0) {
                cacheHitLogger.recordHit();
            } else {
                cacheHitLogger.recordMiss();
            }
        }
        if (size != 0) {
            // Takes from the end, so the most recently released object is reused first and the
            // ArrayList removal stays cheap.
            return this.pool.remove(size - 1);
        }
        // create() runs under the pool lock, so a slow create blocks release and trim on this
        // pool.
        return create();
    }

    public abstract T create();

    public final synchronized void clear() {
        // Fraction 0 keeps nothing, so this empties the pool and unregisters it.
        trimToFraction(0.0f);
    }

    public ObjectPool(CacheManager cacheManager, PoolType poolType) {
        // Pools built this way hold up to 256 idle objects.
        this(256, cacheManager, poolType, "");
    }

    private ObjectPool(int maxSize, CacheManager cacheManager, PoolType poolType, String str) {
        this.pool = new ArrayList();
        this.registered = false;
        this.maxSize = maxSize;
        this.poolType = poolType;
        if (cacheManager != null) {
            this.manager = cacheManager;
        } else {
            // Falls back to the shared default, which is null if no manager has been built yet;
            // the pool then never registers.
            this.manager = defaultManager;
        }
        if (!str.isEmpty()) {
            this.poolName = Tag.concat(Tag.concat(Tag.concat(null, poolType), Tag.of(": ")), Tag.of(str));
        } else {
            this.poolName = Tag.concat(null, poolType);
        }
        MetricSink metricSink;
        // Hit logging looks only at the manager passed in, not at the default, so a pool that
        // relies on defaultManager records no hits or misses.
        if (cacheManager != null) {
            metricSink = cacheManager.metricSink;
        } else {
            metricSink = null;
        }
        if (metricSink != null && poolType.loggingEnabled) {
            this.hitLogger = new CacheHitLoggerFactory(metricSink).create(poolType.index, PoolType.ALL_OBJECT_POOL.index, StartupMetrics.objectPoolCacheHit, StartupMetrics.objectPoolCacheMiss);
            return;
        }
        this.hitLogger = null;
    }

    @Override // com.google.android.libraries.navigation.internal.ja.TrimmableCache
    public synchronized int trimToFraction(float fraction) {
        return trimList(this.pool, fraction);
    }

    @Override // com.google.android.libraries.navigation.internal.ja.TrimmableCache
    public final synchronized String describe() {
        return "size: " + this.pool.size();
    }

    /**
     * Registration waits for the first add, so pools that are never filled stay off the manager's
     * list.
     */
    private final synchronized void addToPool(List<T> list, T t) {
        if (!this.registered) {
            CacheManager cacheManager = this.manager;
            if (cacheManager != null) {
                cacheManager.register(this, this.poolName);
                this.registered = true;
            }
        }
        list.add(t);
    }

    public synchronized boolean release(T t) {
        // A full pool refuses the object and returns false, leaving the object with the caller.
        if (this.pool.size() >= this.maxSize) {
            return false;
        }
        addToPool(this.pool, t);
        return true;
    }

    public synchronized String toString() {
        return "ObjectPool[name: " + this.poolName + "; " + this.pool.size() + "/" + this.maxSize + "]";
    }
}
