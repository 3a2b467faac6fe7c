/*
 * An LRU cache of LabelObject instances keyed by long, created with a capacity of 96. obtain
 * returns a cached label with flag 1 set, or null. release reinserts a label with flag 4 only when
 * its key is absent. Evicted labels are marked through markEvicted(4).
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.cache.CacheMonitor;
import com.google.android.libraries.navigation.internal.ja.LongLruCache;

final class LabelObjectPool extends LongLruCache {
  public LabelObjectPool(int maxSize, CacheMonitor logger) {
    super(96, LongLruCache.LongCacheType.GL_LABEL, logger);
  }

  /**
   * On a miss this returns null and nothing is created.
   */
  public final synchronized LabelObject obtain(long key, int createFlags) {
    LabelObject label = (LabelObject) super.get(key);
    if (label != null) {
      label.setFlags(1);
    }
    return label;
  }

  @Override
  public final void entryRemoved(long key, Object value) {
    LabelObject label = (LabelObject) value;
    label.markEvicted(4);
  }

  public final void trim(int targetSize) {
    super.trim(targetSize);
  }

  @Override
  @Deprecated
  public final Object get(long key) {
    // The plain get is blocked, so callers must go through obtain, which sets the flag.
    throw new UnsupportedOperationException();
  }

  public final void release(LabelObject label) {
    // The presence check goes through super.get, so the existing entry is left in place.
    if (super.get((long) label.getKey()) == null) {
      label.setFlags(4);
      super.put(label.getKey(), label);
    }
  }
}
