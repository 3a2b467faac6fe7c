/*
 * Iterates a map's values by pulling each entry from the typed iterator of its entry set and
 * returning that entry's value, with hasNext following the same iterator.
 */
package com.google.android.libraries.navigation.internal.collect;

final class ValueIterator extends BaseIterator {

  private final Values values;
  private final MapIterator entryIterator;

  public ValueIterator(Values values) {
    this.values = values;
    entryIterator = ((EntrySetView) values.backingMap.entrySet()).typedIterator();
  }

  @Override
  public final boolean hasNext() {
    return entryIterator.hasNext();
  }

  @Override
  @Deprecated
  public final Object next() {
    return ((MapEntry) entryIterator.next()).getValue();
  }
}
