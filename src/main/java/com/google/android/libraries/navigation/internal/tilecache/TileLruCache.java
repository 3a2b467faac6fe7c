package com.google.android.libraries.navigation.internal.tilecache;

import com.google.android.libraries.navigation.internal.ja.LruCache2;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.tiles.TileEntry;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;

/** An LRU cache of tile stats whose capacity follows the requested tile weight. */
final class TileLruCache
    extends LruCache2 {
  /**
   * Running weight total; starts at zero and is not adjusted by the callbacks shown here.
   */
  public long totalWeight;
  private final TileCounters counters;

  // lower bound on number of tiles to keep in the cache
  private static final int MIN_TILE_CAPACITY = 16;

  // settings for dynamic cache size
  // the cache may grow quickly, but shrinks by only 5% of the gap to the desired size
  private static final float GROW_RATIO = 2.0F;
  private static final float SHRINK_RATIO = 0.05F;

  // current cache capacity
  private int capacity;

  /** Initialize the TileLruCache. The provided max capacity is the initial capacity. */
  public TileLruCache(TileCounters counters, int maxCapacity) {
    // The LRU base gets no real limit; eviction is driven by comparing size against the dynamic
    // capacity in register().
    super(Integer.MAX_VALUE);
    this.totalWeight = 0;
    this.counters = counters;
    capacity = maxCapacity;
  }

  @Override
  public final void onEject(Object k, Object v) {
    ejectEntry((TileRequest) k, (TileStats) v);
  }

  @Override
  public final void onInsert(Object k, Object v) {
    insertEntry((TileRequest) k, (TileStats) v);
  }

  @Override
  public final void onUpdate(Object k, Object v) {
    updateEntry((TileRequest) k, (TileStats) v);
  }

  // True when the cache holds more than its current capacity.
  public final boolean register() {
    return this.size() > capacity;
  }

  /**
   * Grows straight to twice the requested weight, or shrinks by 5% of the gap, rounded up.
   * Example: capacity 200, maxWeight 50 gives desired 100, so capacity drops by ceil(100 * 0.05) =
   * 5 to 195. maxWeight of zero or less leaves capacity unchanged before clamping.
   */
  public final int updateCapacity(int maxWeight, int numLocalWeight) {
    if (maxWeight > 0) {
      int desiredCapacity = (int) Math.ceil(GROW_RATIO * maxWeight);
      if (desiredCapacity > capacity) {
        capacity = desiredCapacity;
      } else {
        int capacityChange = (int) Math.ceil((capacity - desiredCapacity) * SHRINK_RATIO);
        capacity -= capacityChange;
      }
    }
    // The floor of 16 is applied before the numLocalWeight cap, so a numLocalWeight below 16 still
    // wins and can push capacity under the floor.
    if (capacity < MIN_TILE_CAPACITY) {
      capacity = MIN_TILE_CAPACITY;
    }
    if (capacity > numLocalWeight) {
      capacity = numLocalWeight;
    }
    return capacity;
  }

  /**
   * Returns the first entry in iteration order, or null when the cache is empty.
   */
  public final Entry<TileRequest, TileStats> getMeasuredSize() {
    Iterator<TileRequest, TileStats> iter = iterator();
    if (iter.hasNext()) {
      return (Entry<TileRequest, TileStats>) iter.next();
    }
    return null;
  }

  private void insertEntry(TileRequest request, TileStats stats) {
    super.onInsert(request, stats);
    // Insert tolerates a null stats value, but updateEntry and ejectEntry dereference it directly.
    if (stats != null) {
      TileEntry v = stats.entry;
      if (v != null) {
        v.onCached();
      }
    }
  }

  private void updateEntry(TileRequest request, TileStats stats) {
    super.onUpdate(request, stats);
    TileEntry v = stats.entry;
    if (v != null) {
      v.onCached();
    }
  }

  private void ejectEntry(TileRequest request, TileStats stats) {
    super.onEject(request, stats);
    try (TraceSection traceSection = Trace.beginSection("onEject")) {
      // Counters are decremented by the evicted entry's weight and bytes; the tile count drops
      // only when the stats carry a tile entry.
      TileCounters.setWeight(counters, TileCounters.getWeight(counters) - stats.weight);
      TileCounters.setBytes(counters, TileCounters.getBytes(counters) - stats.bytes);
      if (stats.entry != null) {
        TileCounters.setTileCount(counters, TileCounters.getTileCount(counters) - 1);
        stats.entry.onEvicted();
      }
    }
  }
}
