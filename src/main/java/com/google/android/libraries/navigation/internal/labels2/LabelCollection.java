/*
 * Exposes the labels of a LabelSetIndex plus an overflow collection as one Iterable. size sums
 * both parts, each iteration goes through a fresh LabelIterator, and indexOf consults only the
 * source's labelIndex.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.mapdata.FeatureLabel;

import java.util.Iterator;

public final class LabelCollection implements Iterable<FeatureLabel> {
  public final LabelSetIndex source;
  public final com.google.android.libraries.navigation.internal.aag.di_2<FeatureLabel> overflow;

  public LabelCollection(LabelSetIndex source, com.google.android.libraries.navigation.internal.aag.di_2 overflow) {
    this.source = source;
    this.overflow = overflow;
  }

  public final int indexOf(FeatureLabel beacon) {
    return source.labelIndex.b(beacon);
  }

  public final LabelIterator cursor() {
    return new LabelIterator(this);
  }

  /**
   * With 10 indexed labels and 3 in overflow, this returns 13.
   */
  public final int size() {
    return this.source.labelIndex.size() + this.overflow.size();
  }

  @Override
  public final Iterator<FeatureLabel> iterator() {
    return cursor();
  }
}
