/*
 * Iterates a LabelRanking's labels: first those in its ranked entries, then those from its plain
 * label collection. nextLabel leaves the current entry's int value in the public rank field, or 0
 * for a plain label, so callers read rank right after each call. hasNext is true while either
 * source has items, and nextLabel throws IllegalStateException once both are exhausted.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.collect.UnmodifiableIterator;
import com.google.android.libraries.navigation.internal.objectmaps.EntryIterator;
import com.google.android.libraries.navigation.internal.objectmaps.RankedEntry;
import com.google.android.libraries.navigation.internal.polyline.LabelElement;

import java.util.Iterator;

public final class LabelIterator extends UnmodifiableIterator {

  private final Iterator<LabelElement> fallback;
  private final EntryIterator<RankedEntry<LabelElement>> entries;
  public int rank = 0;

  public LabelIterator(LabelRanking batch) {
    this.entries = batch.ranks.counts.entries().entryIterator();
    this.fallback = (UnmodifiableIterator) batch.labels.iterator();
  }

  public final LabelElement nextLabel() {
    if (entries.hasNext()) {
      RankedEntry<LabelElement> entry = entries.next();
      rank = entry.getIntValue();
      return entry.getKey();
    }

    if (fallback.hasNext()) {
      // Labels from the plain collection carry no rank, so rank resets to 0 instead of keeping the
      // last ranked value.
      rank = 0;
      return fallback.next();
    }

    throw new IllegalStateException("Calling next() on an exhausted iterator");
  }

  @Override
  public final boolean hasNext() {
    return entries.hasNext() || fallback.hasNext();
  }

  @Override
  public final Object next() {
    return nextLabel();
  }
}
