/*
 * Defines the order of each snapshot sorted by AccessibleLabelSnapshotObserver, and so the order
 * in which InputController scans and reports labels. Labels are compared by top edge, then left,
 * bottom and right edges, then id. For example, two labels with top 10 and left edges 50 and 20
 * put the left-20 label first.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.geometry3.IntRect2;

import java.util.Comparator;

final class LabelPriorityComparator implements Comparator<AccessibleLabel> {
  public LabelPriorityComparator() {}

  @Override
  public final int compare(AccessibleLabel left, AccessibleLabel right) {
    IntRect2 leftBox = left.getRenderedBounds();
    IntRect2 rightBox = right.getRenderedBounds();

    return ComparisonChain.start()
        .compare(leftBox.getTop(), rightBox.getTop())
        .compare(leftBox.getLeft(), rightBox.getLeft())
        .compare(leftBox.getBottom(), rightBox.getBottom())
        .compare(leftBox.getRight(), rightBox.getRight())
        .compare(left.getLabelId(), right.getLabelId())
        .result();
  }
}
