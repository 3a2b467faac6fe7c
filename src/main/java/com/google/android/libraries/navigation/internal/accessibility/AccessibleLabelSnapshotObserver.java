/*
 * Keeps the latest list of map labels that accessibility can use. onLog turns each summary into a
 * list: it drops markers without bounds and markers that are REPRESSED or TRUMPED, converts the
 * rest to AccessibleLabel, and sorts them by top edge, then left edge. The finished list is
 * swapped into the shared list under that list's own lock, and getLabels hands readers an
 * immutable copy. After each update the listener is posted to the executor, but only when both are
 * set.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.geometry3.IntRect2;
import com.google.android.libraries.navigation.internal.styledline.MarkerState;
import com.google.android.libraries.navigation.internal.styledline.Summary;
import com.google.android.libraries.navigation.internal.styledline.SummaryListener;
import com.google.android.libraries.navigation.internal.styledline.Visibility2;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;

public final class AccessibleLabelSnapshotObserver implements SummaryListener {
  private static final Comparator<AccessibleLabel> SORT_BY_PRIORITY = new LabelPriorityComparator();
  private static final Comparator<AccessibleLabel> SORT_BY_LAYOUT = new LabelLayoutComparator();
  /**
   * This is called only for markers that isHidden let through, so the bounds value is known to be
   * present before get().
   */
  private static AccessibleLabel toLabel(MarkerState visibleLabel) {
    return AccessibleLabel.create(
        visibleLabel.getId(), visibleLabel.getRenderOp(), (IntRect2) visibleLabel.getBounds().get());
  }

  private static boolean isHidden(MarkerState visibleLabel) {
    return !visibleLabel.getBounds().isPresent()
        || visibleLabel.getVisibility().equals(Visibility2.REPRESSED)
        || visibleLabel.getVisibility().equals(Visibility2.TRUMPED);
  }

  AccessibleLabelSnapshotObserver() {
    this.labels = new ArrayList<AccessibleLabel>();
  }

  public final ImmutableList<AccessibleLabel> getLabels() {
    synchronized (labels) {
      return ImmutableList.copyOf(labels);
    }
  }

  @Override
  public final void onLog(Summary summary) {
    try (TraceSection ignored = Tracer.startSection("AccessibleLabelSnapshotObserver.onLog")) {
      // The list is filtered and sorted outside the lock, so readers in getLabels wait only for
      // the short swap below.
      List<AccessibleLabel> nextLabels = new ArrayList<>();
      for (MarkerState visibleLabel : summary.getMarkerStates()) {
        if (isHidden(visibleLabel)) {
          continue;
        }
        nextLabels.add(toLabel(visibleLabel));
      }
      Collections.sort(nextLabels, SORT_BY_PRIORITY);

      // clear and addAll run under the same monitor that getLabels uses, so a reader never sees an
      // empty or half-filled list between them.
      synchronized (labels) {
        labels.clear();
        labels.addAll(nextLabels);
      }

      if (executor != null && listener != null) {
        executor.execute(listener);
      }
    }
  }

  /**
   * This list object also serves as the lock for every read and write, so it must not be
   * reassigned while other threads may use it.
   */
  private List<AccessibleLabel> labels;
  private Executor executor;
  private Runnable listener;
}
