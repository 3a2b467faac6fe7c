/*
 * Presents a BackingMap's keys as a live set: size, contains and clear all go straight to the map,
 * with contains using containsKey, and iteration walks the map's entries through a KeySetIterator.
 */
package com.google.android.libraries.navigation.internal.collect;

import java.util.Iterator;

final class KeySet extends BaseSet {

  public final BackingMap backingMap;

  public KeySet(BackingMap backingMap) {
    this.backingMap = backingMap;
  }

  @Override
  public final MapIterator keyIterator() { return  new KeySetIterator(this); }

  @Override
  public final void clear() {
    backingMap.clear();
  }

  @Override
  public final boolean contains(Object o) {
    return backingMap.containsKey(o);
  }

  @Override
  public final Iterator iterator() {
    return this.keyIterator();
  }

  @Override
  public final int size() {
    return backingMap.size();
  }
}
