/*
 * Holds one batch of label data: feature lists, collision entries, anchors, a DimensionSource tree
 * keyed by int, and a private LabelSetIndex. addFilter feeds positions into that index and query
 * builds a LabelQuery over it. clear empties the index, every list and the tree together, so the
 * batch can be refilled.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.aae.ay;
import com.google.android.libraries.navigation.internal.aag.di_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.ahq.bg_2;
import com.google.android.libraries.navigation.internal.ahq.bh_2;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.labels2.LabelPosition;
import com.google.android.libraries.navigation.internal.styledline.DimensionSource;

import java.util.ArrayList;
import java.util.List;

public final class LabelBatch {
  private final LabelSetIndex index = new LabelSetIndex();
  public final List<LabelFeature> labels = new ArrayList<>();
  public final List<Object> extras = new ArrayList<>();
  public final List<ay<Feature2>> collisions = new ArrayList<>();
  public final bg_2<DimensionSource> labelTree = new bh_2<>();
  public final List<LabelAnchor> anchors = new ArrayList<>();

  public final LabelQuery query(LabelPosition position) {
    // A null position and a non-null one produce different filters before the query is built.
    return index.createQuery(
        position == null ?
            dq.h() : dq.a(position));
  }

  public final void clear() {
    index.labelIndex.clear();
    collisions.clear();
    labelTree.clear();
    labels.clear();
    extras.clear();
    anchors.clear();
  }

  public final void putTree(int key, DimensionSource source) {
    // Key 0 is skipped outright; for other keys a null source takes the labelTree lookup branch
    // instead of passing source to labelTree.
    if (key == 0) {
    } else {
      if (source != null) {
        labelTree.a(key, source);
      } else if (labelTree.a(key)) {
        labelTree.b(key);
      }
    }
  }

  public final void addFilter(int key, di_2<LabelPosition> locations) {
    index.addToIndex(key, locations);
  }
}
