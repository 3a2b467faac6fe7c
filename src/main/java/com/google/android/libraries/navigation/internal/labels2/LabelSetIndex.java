/*
 * Wraps a labelIndex of LabelPosition entries; addToIndex associates positions with an int key,
 * and createQuery pairs this index with a position filter in a new LabelQuery.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.aag.di_2;
import com.google.android.libraries.navigation.internal.ahs.fh_2;
import com.google.android.libraries.navigation.internal.labels2.LabelPosition;

import java.util.Collection;
import java.util.Iterator;

final class LabelSetIndex {
  public final fh_2<LabelPosition> labelIndex;

  public final LabelQuery createQuery(di_2<LabelPosition> filter) {
    return new LabelQuery(this, filter);
  }

  /**
   * Every position in refs is passed with the same key; an empty collection leaves the index
   * untouched.
   */
  public final LabelSetIndex addToIndex(int key, Collection<LabelPosition> refs) {
    Iterator iter = refs.iterator();

    while (iter.hasNext()) {
      LabelPosition ref = (LabelPosition) iter.next();
      labelIndex.a(ref, key);
    }

    return this;
  }

  public LabelSetIndex() {
    labelIndex = new fh_2<>();
    labelIndex.a = 0;
  }
}
