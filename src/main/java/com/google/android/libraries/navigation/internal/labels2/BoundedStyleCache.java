/*
 * Keeps a set of int keys in access order, with the oldest key at the front, and limits it to a
 * fixed size. putAndTrim and containsAndTouch move a key to the back, while eviction and trimming
 * remove keys from the front, so the least recently touched keys go first. All public methods
 * synchronize on the instance. The constructor registers the cache with the listener when one is
 * given.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.cache.CacheListener;
import com.google.android.libraries.navigation.internal.ja.TrimmableCache;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.ints.IntLinkedOpenHashSet;
import com.google.android.libraries.navigation.internal.logging.LogTag;

/**
 * Wrapper around an {@link IntLinkedOpenHashSet} that evicts the oldest key once it grows past
 * its limit. Registers itself with a {@link CacheListener}.
 */
class BoundedStyleCache implements TrimmableCache {

  private final IntLinkedOpenHashSet cache;
  private final CacheListener listener;
  private final int maxSize;

  /** The limit argument is not used; the cache always holds up to 3000 keys. */
  public BoundedStyleCache(int limit, CacheListener listener) {
    this(3000, listener, new IntLinkedOpenHashSet(3000));
  }


  private BoundedStyleCache(int limit, CacheListener listener, IntLinkedOpenHashSet cache) {
    this.maxSize = limit;
    this.listener = listener;
    this.cache = cache;
    notifyListener(LogTag.of("Label Styled-off Cache"));
  }

  /** Does the trimming on the underlying cache. */
  @Override
  public synchronized int trimToFraction(float limit) {
    if (limit < 0.0f || limit > 1.0f) {
      Diagnostics.warn("fraction %f outside of bounds [0, 1]", limit);
      limit = 0.5f;
    }

    // The count is truncated toward zero: with 10 keys and a fraction of 0.25, 0.75 * 10 = 7.5
    // gives 7, so the 7 oldest keys are removed and 7 is returned.
    int expectedDecrease = (int) ((1 - limit) * cache.size());

    // A fraction of 0 empties the set outright and returns the full former size.
    if (limit == 0) {
      cache.clear();
    } else {
      for (int removed = 0; removed < expectedDecrease && !cache.isEmpty(); removed++) {
        cache.removeFirstInt();
      }
    }

    cache.trim();
    return expectedDecrease;
  }

  public final synchronized void clear() {
    trimToFraction(0);
  }

  public final synchronized boolean containsAndTouch(int key) {
    boolean contains = cache.contains(key);

    if (!contains) {
      return false;
    }

    cache.addAndMoveToLast(key);

    return true;
  }

  @Override
  public final synchronized String describe() {
    return "size: " + cache.size();
  }

  public final synchronized void putAndTrim(int key) {
    cache.addAndMoveToLast(key);
    // Each call adds at most one key, so a single removal keeps the size at or below maxSize.
    if (cache.size() > maxSize) {
      cache.removeFirstInt();
    }
  }

  private final void notifyListener(LogTag source) {
    CacheListener listenerCopy = listener;
    if (listenerCopy != null) {
      listenerCopy.onCacheEvent(this, source);
    }
  }
}
