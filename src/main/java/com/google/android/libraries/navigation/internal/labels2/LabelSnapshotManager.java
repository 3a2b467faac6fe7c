/*
 * Tracks label placement and suppression state and publishes it as snapshots. addLabel,
 * suppressLabel and removeLabel fill pooled LabelOps and queue them under the pendingOps lock.
 * drainPending then applies each op under this object's lock to per-label states, suppressed
 * features and per-group counts. commit merges those into an unmodifiable LabelSnapshot with the
 * current version and hands it to every listener. Ops queued since the last drainPending are
 * invisible to isActive and commit.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.aae.a_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.km_2;
import com.google.android.libraries.navigation.internal.ahq.aw;
import com.google.android.libraries.navigation.internal.ahq.bf;
import com.google.android.libraries.navigation.internal.labels.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.LabelPlacement;
import com.google.android.libraries.navigation.internal.ja.ObjectPool;
import com.google.android.libraries.navigation.internal.rect.IntBounds;
import com.google.android.libraries.navigation.internal.region.AnchorRegion;
import com.google.android.libraries.navigation.internal.region.Bounds;
import com.google.android.libraries.navigation.internal.styledline.MarkerState;
import com.google.android.libraries.navigation.internal.styledline.PlacementStatus;
import com.google.android.libraries.navigation.internal.styledline.StyleGroup;
import com.google.android.libraries.navigation.internal.styledline.SummaryListener;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class LabelSnapshotManager {
  private final boolean enabled;
  /**
   * Every op taken here is reset and released, either after being applied in drainPending or when
   * dropped in clear.
   */
  private final ObjectPool<LabelOp> opPool = new LabelOpPool(1200, "LoggingOp", (byte) 0);
  /**
   * Also the lock object guarding this list and nextId; the applied-state maps use this object's
   * lock instead.
   */
  private final List<LabelOp> pendingOps = new ArrayList<>();
  private final Set<SummaryListener> listeners = km_2.a();
  private final aw<MarkerState> labelStates = new aw<>();
  /**
   * Keyed by feature key, so a later suppression of the same feature replaces the earlier one.
   */
  private final Map<Feature2, MarkerState> suppressedLabels = new HashMap<>();
  /**
   * Maps a label id to its group id, the anchor's layerId, for ops that carry an anchor;
   * groupCounts holds how many label ids each group has.
   */
  private final Map<Integer, Integer> labelGroups = new HashMap<>();
  /**
   * Starts at 1 and is shared by addLabel and suppressLabel for the ids they hand out.
   */
  private int nextId = 1;
  private final Map<Integer, Integer> groupCounts = new HashMap<>();
  private final AtomicInteger version = new AtomicInteger();

  private static IntBounds toRect(Bounds b) {
    // Casts truncate toward zero, so 10.7 becomes 10 and -0.5 becomes 0.
    return IntBounds.of((int) b.left, (int) b.top, (int) b.right, (int) b.bottom);
  }

  private static Visibility2 visibilityOf(LabelRequest request) {
    // Both hidden flags give SECONDARY_AND_TERTIARY_HIDDEN, one flag gives its single level, and
    // neither gives FULL.
    return request.isTertiaryHidden() && request.isSecondaryHidden() ?
        Visibility2.SECONDARY_AND_TERTIARY_HIDDEN :
        request.isSecondaryHidden() ? Visibility2.SECONDARY_HIDDEN :
            request.isTertiaryHidden() ? Visibility2.TERTIARY_HIDDEN : Visibility2.FULL;
  }

  // Never hands out 0, even after the counter wraps around.
  private final int nextLabelId() {
    // Both callers hold the pendingOps lock, which keeps concurrent calls from drawing the same
    // id.
    if (nextId == 0) {
      nextId++;
    }

    return nextId++;
  }

  private final void flushPending() {
    // Only called from clear with the pendingOps lock held; queued ops go back to the pool
    // unapplied.
    for (LabelOp entry : pendingOps) {
      entry.reset();
      opPool.release(entry);
    }

    pendingOps.clear();
  }

  public final void drainPending() {
    dq<LabelOp> pending;
    // Copying and clearing the queue under its own lock lets producers keep adding ops while the
    // copy is applied under this object's lock; the two locks are never held together here.
    synchronized (pendingOps) {
      pending = dq.a(pendingOps);
      pendingOps.clear();
    }

    synchronized (this) {
      for (LabelOp entry : pending) {
        applyOp(entry);
        // Reset after applying so the pooled op keeps no references to the label, location or
        // layout.
        entry.reset();
        opPool.release(entry);
      }
    }
  }

  public final synchronized void clearSuppressed() {
    suppressedLabels.clear();
  }

  private static MarkerState withBounds(MarkerState s, IntBounds newBounds) {
    return MarkerState.of(
        s.getKey(), s.isEnabled(), s.getSequence(),
        s.getVisibility(), s.getLocation().b(), s.getStyle().b(), newBounds);
  }

  public final void incrementVersion() {
    // The new value appears in the next commit's snapshot.
    version.getAndIncrement();
  }

  private final void applyOp(LabelOp op) {
    // Cases 1 to 4 record a placement status, and ops with an anchor go to recordGroup instead of
    // labelStates. Any other code, including the 0 that reset leaves, does nothing.
    switch (op.opType) {
      default:
        break;
      case 1:
        if (op.hasNoAnchor()) {
          labelStates.a(op.labelId,
              MarkerState.of(
                  op.label.getFeatureKey(), !op.label.isHidden(),
                  op.sequence, PlacementStatus.PLACED_FULLY, op.location, op.layout));
        } else {
          recordGroup(op);
        }

        return;
      case 2:
        if (op.hasNoAnchor()) {
          labelStates.a(op.labelId,
              MarkerState.of(
                  op.label.getFeatureKey(), !op.label.isHidden(),
                  op.sequence, PlacementStatus.SECONDARY_HIDDEN, op.location, op.layout));
        } else {
          recordGroup(op);
        }

        return;
      case 3:
        if (op.hasNoAnchor()) {
          labelStates.a(op.labelId,
              MarkerState.of(
                  op.label.getFeatureKey(), !op.label.isHidden(), op.sequence,
                  PlacementStatus.TERTIARY_HIDDEN, op.location, op.layout));
        } else {
          recordGroup(op);
        }

        return;
      case 4:
        if (op.hasNoAnchor()) {
          labelStates.a(op.labelId,
              MarkerState.of(
                  op.label.getFeatureKey(), !op.label.isHidden(), op.sequence,
                  PlacementStatus.SECONDARY_AND_TERTIARY_HIDDEN, op.location, op.layout));
        } else {
          recordGroup(op);
        }

        return;
      case 5:
        // The suppression cases store a REPRESSED or TRUMPED state keyed by feature key; ops with
        // an anchor are ignored here and counted in no group.
        if (op.hasNoAnchor()) {
          suppressedLabels.put(op.label.getFeatureKey(),
              MarkerState.of(
                  op.label.getFeatureKey(), !op.label.isHidden(), op.sequence,
                  PlacementStatus.REPRESSED, null));
        }

        return;
      case 6:
        if (op.hasNoAnchor()) {
          suppressedLabels.put(op.label.getFeatureKey(),
              MarkerState.of(
                  op.label.getFeatureKey(), !op.label.isHidden(), op.sequence,
                  PlacementStatus.TRUMPED, null));
        }

        return;
      case 7:
        labelStates.b(op.labelId);
        Integer labelId = op.labelId;
        // Undoes recordGroup: a group at 2 drops to 1, while a group at 1, or one with no count,
        // reaches 0 and is removed.
        if (labelGroups.containsKey(labelId)) {
          Integer gid = labelGroups.get(labelId);

          int count = 0;
          if (groupCounts.containsKey(gid)) {
            count = groupCounts.get(gid) - 1;
          }

          if (count == 0) {
            groupCounts.remove(gid);
          } else {
            groupCounts.put(gid, count);
          }

          labelGroups.remove(op.labelId);
        }
    }

  }

  public final at<LoggedLabel> addLabel(LabelRequest request) {
    // Must run on the main thread; the op is only queued here, so the label affects state only
    // after drainPending.
    ThreadChecks.MAIN.assertMainThread();
    LabelPlacement anchor;
    if (request.getPointKey() != null) {
      anchor = FeatureLabelUtil.getLabelPlacement(request.getPointKey());
    } else {
      anchor = null;
    }

    // The request goes ahead when it is fixed, when its feature renders as enabled, or when the
    // point key yields an anchor; otherwise a_2.a is returned and nothing is queued.
    boolean valid = request.isFixed() || request.getFeature().getRenderState().isEnabled();
    if (valid ||  anchor != null) {
      StyleGroup layout;
      // Layout bounds are built only when the manager was created enabled; the anchor region is
      // dropped when the secondary part is hidden, and the display region when the tertiary part
      // is hidden.
      if (enabled) {
        IntBounds rect = toRect(request.getRegion().bounds);
        AnchorRegion anchorRegion = request.getAnchorRegion();
        AnchorRegion displayRegion = request.getDisplayRegion();
        layout = StyleGroup.of(
            rect,
            anchorRegion != null && !request.isSecondaryHidden() ?
                toRect(anchorRegion.bounds) : null,
            displayRegion != null && !request.isTertiaryHidden() ?
                toRect(displayRegion.bounds) : null);
      } else {
        layout = null;
      }

      synchronized (pendingOps) {
        // The fresh id becomes the op's sequence and the caller's LoggedLabel, while the op's
        // labelId comes from the request.
        int id = nextLabelId();
        LabelFeature feature = request.getFeature();
        LatLngPoint location;
        if (feature.getLocation().d()) {
          LatLng2 loc = az.a(feature.getLocation().b()).latLng;
          location = new LatLngPoint(loc);
        } else {
          location = null;
        }

        LabelOp op =
            opPool.acquire().setFull(
                request.getLabelId(), feature, visibilityOf(request),
                id, location, anchor, layout);
        pendingOps.add(op);
        return at.c(LoggedLabel.of(id));
      }
    } else {
      return (at<LoggedLabel>) (at) a_2.a;
    }

  }

  public final void addListener(SummaryListener listener) {
    listeners.add(listener);
  }

  public final void clear() {
    // Queued ops are discarded unapplied before the applied state is wiped; the two locks are
    // taken one after the other.
    synchronized (pendingOps) {
      flushPending();
    }

    synchronized (this) {
      groupCounts.clear();
      labelStates.clear();
      suppressedLabels.clear();
      labelGroups.clear();
    }
  }

  public final void commit(aw<IntBounds> contentBounds) {
    try (TraceSection track = Trace.begin("LabelSnapshotManager.commit")) {
      LabelSnapshot summary;
      synchronized (this) {
        Map<Feature2, MarkerState> result = new HashMap<>();
        // Suppressed states go in first, so a label state with the same feature key overwrites its
        // suppressed entry.
        result.putAll(suppressedLabels);
        Iterator iter = labelStates.g().E_();

        while (iter.hasNext()) {
          bf entry = (bf) iter.next();
          int key = entry.a();
          MarkerState state = (MarkerState) entry.getValue();
          // Label states whose id appears in contentBounds are rebuilt with that id's bounds
          // before insertion.
          if (contentBounds.a(key)) {
            MarkerState updated = withBounds(state, contentBounds.c(key));
            result.put(updated.getKey(), updated);
            continue;
          }

          result.put(state.getKey(), state);
        }

        summary = new LabelSnapshot(
            Collections.unmodifiableMap(result),
            version.get(), dt.a(groupCounts));
      }

      // Listeners are called after the lock is released, and each gets the same snapshot.
      Iterator iter = listeners.iterator();

      while (iter.hasNext()) {
        SummaryListener listener = (SummaryListener) iter.next();
        listener.onSnapshot(summary);
      }

    }
  }

  public final synchronized boolean isActive(int labelId) {
    // True for a label that has an applied state or is counted in a group; a queued but undrained
    // op does not count.
    return labelStates.a(labelId) || labelGroups.containsKey(labelId);
  }

  public final void suppressLabel(LabelFeature label, Suppression reason) {

    // Labels whose feature does not render as enabled are skipped; the op gets the unset labelId
    // from setSuppressed and a fresh sequence.
    if (label.getRenderState().isEnabled()) {
      synchronized (pendingOps) {
        int id = nextLabelId();
        LabelOp op = opPool.acquire().setSuppressed(label, reason, id);
        pendingOps.add(op);
      }
    } else {
      return;
    }
  }

  private final void recordGroup(LabelOp op) {
    // A label id is counted only once, so repeated ops for the same id leave the count unchanged;
    // two labels whose anchors share a layerId leave that group at 2.
    if (!labelGroups.containsKey(op.labelId)) {
      Integer gid = az.a(op.anchor).layerId;
      labelGroups.put(op.labelId, gid);
      int count = 1;
      if (groupCounts.containsKey(gid)) {
        count = groupCounts.get(gid) + 1;
      }

      groupCounts.put(gid, count);
    }
  }

  public final void removeLabel(int labelId) {
    // The removal takes effect only when drainPending applies it.
    synchronized (pendingOps) {
      pendingOps.add(opPool.acquire().setRemoved(labelId));
    }
  }

  public LabelSnapshotManager(boolean enabled) {
    this.enabled = enabled;
  }
}
