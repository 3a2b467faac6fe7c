/*
 * PlacementFilter that ignores events and snapshots and lets every label through.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.util.List;

final class PassThroughLabelSink implements PlacementFilter {
  @Override public final void onEvent(LabelGroup3 layoutResult) {
  }

  /**
   * Appends all of source to dest and reports source's size, so 3 source labels grow dest by 3 and
   * return 3.
   */
  @Override public final int transferAll(List<LabelFeature> source, List<LabelFeature> dest) {
    dest.addAll(source);
    return source.size();
  }

  @Override public final void onSnapshot(List<LabelFeature> labels) {
  }

  public PassThroughLabelSink() {
  }
}
