/*
 * Orders labels by top edge, then right, bottom and left edges, and finally by id, so two
 * different ids never compare as equal. For example, two labels that both have top 40 are ordered
 * by their right edges, so a label with right edge 120 comes before one with right edge 300.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.geometry3.IntRect2;

import java.util.Comparator;

final class LabelLayoutComparator implements Comparator<AccessibleLabel> {
  public LabelLayoutComparator() {}

  @Override
  public final int compare(AccessibleLabel left, AccessibleLabel right) {
    IntRect2 leftBox = left.getRenderedBounds();
    IntRect2 rightBox = right.getRenderedBounds();

    return ComparisonChain.start()
        .compare(leftBox.getTop(), rightBox.getTop())
        .compare(leftBox.getRight(), rightBox.getRight())
        .compare(leftBox.getBottom(), rightBox.getBottom())
        .compare(leftBox.getLeft(), rightBox.getLeft())
        .compare(left.getLabelId(), right.getLabelId())
        .result();
  }
}
