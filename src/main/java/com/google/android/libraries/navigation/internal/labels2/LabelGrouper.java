/*
 * Splits labels into two kinds. Labels whose getGroupKey().c() is false go straight to
 * groupableLabels. The rest are sorted by key and handed to placementFilter one group at a time.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class LabelGrouper {
  private final List<LabelFeature> sortableLabels = new ArrayList<>(200);
  private final List<LabelFeature> groupBuffer = new ArrayList<>(4);

  public final void groupLabels(
      PlacementFilter placementFilter,
      List<LabelFeature> labels,
      List<LabelFeature> groupableLabels) {
    for (int i = 0; i < labels.size(); i++) {
      LabelFeature label = labels.get(i);
      if (!label.getGroupKey().c()) {
        groupableLabels.add(label);
      } else {
        sortableLabels.add(label);
      }
    }
    // Sorting puts equal keys next to each other. For example, keys b, a, b become a, b, b, giving
    // placeGroup calls with [a] and then [b, b].
    Collections.sort(
        sortableLabels,
        (p1, p2) -> ((String) p1.getGroupKey().a()).compareTo((String) p2.getGroupKey().a()));
    int i = 0;
    while (i < sortableLabels.size()) {
      String group = (String) sortableLabels.get(i).getGroupKey().a();
      int j = i + 1;
      while (j < sortableLabels.size()
          && group.equals(sortableLabels.get(j).getGroupKey().a())) {
        j++;
      }
      // groupBuffer is the same list object on every call, emptied and refilled for each group.
      groupBuffer.clear();
      while (i < j) {
        groupBuffer.add(sortableLabels.get(i));
        i++;
      }
      placementFilter.placeGroup(groupBuffer, groupableLabels);
    }
    sortableLabels.clear();
  }
}
