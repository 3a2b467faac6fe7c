/*
 * Presents a BackingMap's values as a live collection: size and clear go to the map, contains uses
 * containsValue, and iteration goes through a ValueIterator over the map's entries.
 */
package com.google.android.libraries.navigation.internal.collect;

import java.util.Iterator;

final class Values extends BaseCollection {

    public final BackingMap backingMap;

    public Values(BackingMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final MapIterator valueIterator() { return new ValueIterator(this); }

    @Override
    public final void clear() { backingMap.clear(); }

    @Override
    public final boolean contains(Object o) {
        return backingMap.containsValue(o);
    }

    @Override
    public final Iterator iterator() { return valueIterator(); }

    /**
     * Counts entries, not distinct values, so a value held under two keys counts twice.
     */
    @Override
    public final int size() { return backingMap.size(); }
}
