/*
 * LRU cache from integer keys to node graphs; with no sizeOf override, maxSize counts entries.
 */
package com.google.android.libraries.navigation.internal.cache2;

import android.util.LruCache;

import com.google.android.libraries.navigation.internal.mapping.Mappings;

public final class PageCache extends LruCache<Integer, Mappings.NodeGraph> {
  public PageCache(int maxSize) {
    super(maxSize);
  }
}
