/*
 * Keeps per-key sums for one named counter, grouped by the registry's bucket indices, and guards
 * them with the registry's read-write lock plus a per-counter monitor. record turns the bucket
 * into an index under the read lock. When no index exists yet, recordWithLock creates one under
 * the write lock. recordIndexed then adds the value and reports whether the registry should flush.
 * getValue and the record path take the registry lock first and the counter's monitor second; the
 * copy constructor takes only the other counter's monitor.
 */
package com.google.android.libraries.navigation.internal.og;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.concurrent.locks.Lock;

public class AbstractCounter {

    private final CounterRegistry registry;
    public final String name;
    /**
     * In this class, after construction, buckets and recordCount are read and written only inside
     * synchronized (lock).
     */
    private final Object lock = new Object();

    // Number of events recorded so far, checked against the registry's event limit.
    private int recordCount;

    // Event count at which recording asks the registry to flush; taken when the counter is created.
    private int threshold;

    // Values by bucket index, then by key.
    public SparseArrayCompat<LongSparseArray<long[]>> buckets;

    /**
     * Throws IllegalStateException when the registry's counter map already holds this name; this
     * constructor does not itself add the counter to that map.
     */
    public AbstractCounter(CounterRegistry registry, String name) {
        this.registry = registry;
        this.buckets = new SparseArrayCompat<>();
        this.threshold = CounterRegistry.getEventLimit(registry);
        if (CounterRegistry.getCounters(registry).containsKey(name)) {
            throw new IllegalStateException("counter/histogram already exists: " + name);
        }
        this.name = name;
    }

    // With `move` the new counter takes over the other counter's buckets and leaves it empty;
    // otherwise the buckets are deep-copied.
    public AbstractCounter(CounterRegistry registry, AbstractCounter other, boolean move) {
        this(registry, other.name);

        synchronized (other.lock) {
            this.recordCount = other.recordCount;

            if (move) {
                // The swap hands other the fresh empty map built by this(...), so other keeps a
                // usable map with no entries and a zero count.
                SparseArrayCompat<LongSparseArray<long[]>> buf = this.buckets;
                this.buckets = other.buckets;
                other.buckets = buf;
                other.recordCount = 0;
            } else {
                // Each stored sum goes into a new one-element array, so later records into either
                // counter never change the other.
                this.buckets = new SparseArrayCompat<>(other.buckets.size());
                for (int j = 0; j < other.buckets.size(); j++) {
                    int bucketIdx = other.buckets.keyAt(j);
                    LongSparseArray<long[]> theirs = other.buckets.valueAt(j);
                    LongSparseArray<long[]> ours = new LongSparseArray<>(theirs.size());
                    for (int k = 0; k < theirs.size(); k++) {
                        final long key = theirs.keyAt(k);
                        final long[] value = theirs.valueAt(k);
                        ours.put(key, new long[]{ value[0] });
                    }
                    this.buckets.put(bucketIdx, ours);
                }
            }
        }
    }

    // Fast path under the read lock; a bucket without an index yet is created under the write lock.
    public final void record(long key, long value, ByteKey bucket) {
        if (bucket == null) bucket = CounterRegistry.DEFAULT_BUCKET;

        boolean needHardPath;
        boolean shouldFlush;
        needHardPath = false;
        CounterRegistry.getLock(registry).readLock().lock();
        try {
            Integer bucketIdx;
            // CURRENT_BUCKET is matched by reference, so only that exact object uses the cached
            // current index; another ByteKey with the same bytes goes through findBucketIndex.
            if (bucket == CounterRegistry.CURRENT_BUCKET) {
                bucketIdx = CounterRegistry.getCurrentBucketIndex(registry);
            } else {
                bucketIdx = CounterRegistry.findBucketIndex(registry, bucket);
            }
            // A null index means the bucket has no index yet, or the current index is not cached;
            // nothing is recorded here, and the hard path runs after the read lock is released so
            // recordWithLock can take the write lock.
            if (bucketIdx == null) {
                needHardPath = true;
                shouldFlush = false;
            } else {
                shouldFlush = this.recordIndexed(key, value, bucketIdx);
            }
        } finally {
            CounterRegistry.getLock(registry).readLock().unlock();
        }
        // The flush runs outside the read lock; on the hard path the flush decision comes from
        // recordWithLock instead of shouldFlush.
        if (needHardPath ? recordWithLock(key, value, bucket) : shouldFlush) {
            registry.flush();
        }

        // With a positive flush delay, a flush is scheduled whenever none is pending, even when
        // this event was dropped by the limit.
        if (CounterRegistry.getFlushDelay(registry) > 0
                && CounterRegistry.getScheduledFlush(registry) == null) {
            CounterRegistry.scheduleFlush(registry);
        }
    }

    /**
     * Looks up or creates the bucket's index under the write lock, caching it as the registry's
     * current index when CURRENT_BUCKET is given, then records while holding only the read lock.
     */
    private boolean recordWithLock(long key, long value, ByteKey bucket) {
        int bucketIdx;

        final Lock lock = CounterRegistry.getLock(registry).writeLock();
        lock.lock();
        try {
            if (bucket == CounterRegistry.CURRENT_BUCKET) {
                CounterRegistry.setCurrentBucketIndex(
                        registry,
                        CounterRegistry.getOrCreateBucketIndex(
                                registry,
                                CounterRegistry.getCurrentBucket(registry)));
                bucketIdx = (CounterRegistry.getCurrentBucketIndex(registry));
            } else {
                bucketIdx = (CounterRegistry.getOrCreateBucketIndex(registry, bucket));
            }
            // Downgrade to the read lock before releasing the write lock.
            CounterRegistry.getLock(registry).readLock().lock();
        } finally {
            lock.unlock();
        }

        // The read lock, taken before the write lock was dropped, is held through recordIndexed,
        // so no writer can run between creating the index and recording into it.
        try {
            return this.recordIndexed(key, value, bucketIdx);
        } finally {
            CounterRegistry.getLock(registry).readLock().unlock();
        }
    }

    // Returns true when the registry should be flushed.
    private boolean recordIndexed(long at, long value, int bucketIdx) {
        synchronized (lock) {
            // The per-bucket map is created before the limit check, so a dropped event can still
            // leave an empty map, and SnapshotBuilder selects this counter for that bucket.
            LongSparseArray<long[]> buffers = buckets.get(bucketIdx);
            if (buffers == null) {
                buffers = new LongSparseArray<>();
                buckets.put(bucketIdx, buffers);
            }

            // Past the limit, events are dropped unless the registry flushes on reaching it.
            if (recordCount >= CounterRegistry.getEventLimit(registry)
                    && !CounterRegistry.isFlushOnLimit(registry)) {
                return false;
            }
            ++recordCount;

            long[] box = buffers.get(at);
            if (box == null) {
                box = new long[1];
                buffers.put(at, box);
            }
            // One event adds value to the key's running sum; value may be any long, including a
            // negative one.
            box[0] += (value);

            // threshold is the event limit read at construction, so a later change to the limit
            // affects the drop check above but not this flush trigger.
            return (CounterRegistry.isFlushOnLimit(registry) && recordCount >= threshold);
        }
    }

    /**
     * Reads the sum for key at without creating anything: with no cached current index, the
     * current bucket is looked up by findBucketIndex, and a missing index, bucket map or key gives
     * 0.
     */
    public final long getValue(long at, ByteKey bucket) {
        CounterRegistry.getLock(registry).readLock().lock();
        try {
            synchronized (lock) {
                Integer idx;
                if (bucket == CounterRegistry.CURRENT_BUCKET) {
                    if (CounterRegistry.getCurrentBucketIndex(registry) != null) {
                        idx = CounterRegistry.getCurrentBucketIndex(registry);
                    } else {
                        idx = CounterRegistry.findBucketIndex(
                                registry, CounterRegistry.getCurrentBucket(registry));
                    }
                } else {
                    idx = CounterRegistry.findBucketIndex(registry, bucket);
                }
                if (idx == null) return 0L;

                LongSparseArray<long[]> buckets = this.buckets.get((int) idx);
                if (buckets == null) return 0L;

                long[] entries = buckets.get(at);
                if (entries == null) return 0L;

                return entries[0];
            }
        } finally {
            CounterRegistry.getLock(registry).readLock().unlock();
        }
    }

    @Override
    public String toString() {
        // Example: one bucket index 0 holding key 5 with sum 2 prints AbstractCounter(name)[0 ->
        // [5 = 2, ], ], keeping the trailing separators.
        StringBuilder result = new StringBuilder("AbstractCounter");
        result.append("(" + name + ")");
        result.append("[");
        synchronized (lock) {
            for (int j = 0; j < buckets.size(); ++j) {
                LongSparseArray<long[]> array = buckets.valueAt(j);
                result.append(buckets.keyAt(j));
                result.append(" -> [");
                for (int k = 0; k < array.size(); ++k) {
                    result.append(array.keyAt(k));
                    result.append(" = ");
                    result.append(array.valueAt(k)[0]);
                    result.append(", ");
                }
                result.append("], ");
            }
        }
        result.append("]");
        return result.toString();
    }
}
