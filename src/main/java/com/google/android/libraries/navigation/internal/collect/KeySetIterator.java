/*
 * Iterates a map's keys by stepping through the typed iterator of its entry set and returning each
 * entry's key; hasNext and remove are passed on to that same entry iterator.
 */
package com.google.android.libraries.navigation.internal.collect;

final class KeySetIterator extends BaseIterator {

    private final KeySet keySet;
    private final MapIterator entryIterator;

    public KeySetIterator(KeySet keySet) {
        this.keySet = keySet;
        entryIterator = ((EntrySetView) keySet.backingMap.entrySet()).typedIterator();
    }

    @Override
    public final boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((MapEntry) entryIterator.next()).getKey();
    }

    @Override
    public final void remove() {
        entryIterator.remove();
    }
}
