/*
 * Limits how many labels of each priority appear and keeps labels that were shown stable across
 * render passes. onFeatureRender rebuilds one LabelBucket per priority from the batch's label
 * tree, carrying over the previous pass's shown and hidden labels. hasFeature asks the matching
 * bucket whether a feature's label may show, and addFeature records a shown label in that bucket.
 * Features map to CacheEntry objects through a bounded cache keyed by feature, and features with
 * priority 0 or with no bucket for their priority are never limited.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.mapdata.FeatureExtensions;
import com.google.android.libraries.navigation.internal.mapdata.FeatureInfo;
import com.google.android.libraries.navigation.internal.mapdata.PriorityInfo;
import com.google.android.libraries.navigation.internal.polyline.MapFeature;
import com.google.android.libraries.navigation.internal.protobuf.LiteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

public final class LabelPlacementCache implements LabelPlacementPolicy {

  private final com.google.android.libraries.navigation.internal.screen.ScreenRect projector =
      new com.google.android.libraries.navigation.internal.screen.ScreenRect();
  private final com.google.android.libraries.navigation.internal.common.MutablePointF point =
      new com.google.android.libraries.navigation.internal.common.MutablePointF();
  /**
   * Scratch output array reused by every isInView call and passed to MatrixUtils.projectToScreen.
   */
  private final float[] corners = new float[8];

  /**
   * Built with a bound of 20 and keyed by feature, so repeated lookups for a feature return the
   * same CacheEntry object while it stays cached.
   */
  private final com.google.android.libraries.navigation.internal.cache.BoundedCache<MapFeature, CacheEntry>
      labelCache = new com.google.android.libraries.navigation.internal.cache.BoundedCache<>(20);
  /**
   * Per-priority buckets from the last onFeatureRender; the whole map is replaced on each pass.
   */
  private com.google.android.libraries.navigation.internal.primitives.IntMap<LabelBucket> labelStates =
      new com.google.android.libraries.navigation.internal.primitives.IntHashMap<>();

  // Reads the priority stored in the feature's extension; 0 when it is not set.
  private static int getPriority(MapFeature feature) {
    LiteMessage.Extension<MapFeature, FeatureInfo> extension = FeatureExtensions.featureInfo;
    LiteMessage.Extension infoExtension = LiteMessage.asLiteExtension(extension);
    feature.checkExtension(infoExtension);
    Object stored = feature.extensions.getField(infoExtension.descriptor);
    // Bit 0x8000 of the FeatureInfo's bitField0 is tested before the priority info is read. A
    // missing extension value falls back to the extension's default value.
    int hasPriorityInfo =
        ((FeatureInfo)
                    (stored == null
                        ? infoExtension.defaultValue
                        : infoExtension.fromStoredValue(stored)))
                .bitField0
            & 0x8000;
    if (hasPriorityInfo != 0) {
      LiteMessage.Extension infoExtension2 = LiteMessage.asLiteExtension(extension);
      feature.checkExtension(infoExtension2);
      Object stored2 = feature.extensions.getField(infoExtension2.descriptor);
      PriorityInfo priorityInfo =
          ((FeatureInfo)
                  (stored2 == null
                      ? infoExtension2.defaultValue
                      : infoExtension2.fromStoredValue(stored2)))
              .priorityInfo;
      // Bit 2 of the priority info's bitField0 must also be set, or 0 is returned. A null priority
      // info is read as PriorityInfo.DEFAULT_INSTANCE.
      if (((priorityInfo == null ? PriorityInfo.DEFAULT_INSTANCE : priorityInfo).bitField0 & 2)
          != 0) {
        LiteMessage.Extension infoExtension3 = LiteMessage.asLiteExtension(extension);
        feature.checkExtension(infoExtension3);
        Object stored3 = feature.extensions.getField(infoExtension3.descriptor);
        PriorityInfo priorityInfo3 =
            ((FeatureInfo)
                    (stored3 == null
                        ? infoExtension3.defaultValue
                        : infoExtension3.fromStoredValue(stored3)))
                .priorityInfo;
        return (priorityInfo3 == null ? PriorityInfo.DEFAULT_INSTANCE : priorityInfo3).priority;
      }
    }
    return 0;
  }

  /**
   * Returns the cached entry whenever one exists, even if the feature now lacks an anchor; only an
   * uncached feature without an anchor yields null. A new entry takes the label id, the anchor
   * converted to a lat/lng and the feature's label segments.
   */
  private final CacheEntry getOrCreateLabelInfo(LabelFeature feature) {
    CacheEntry cachedValue = labelCache.get(feature.getFeature());
    if (cachedValue != null) {
      return cachedValue;
    } else if (!feature.getAnchor().isPresent()) {
      return null;
    }

    CacheEntry entry =
        new CacheEntry(
            feature.getLabelId(),
            com.google.android.libraries.navigation.internal.base.PointConverter.convert(
                    feature.getAnchor().get())
                .latLng,
            com.google.android.libraries.navigation.internal.labels.FeatureLabelUtil.getLabelSegments(feature.getFeature()));
    labelCache.put(feature.getFeature(), entry);

    return entry;
  }

  @Override
  public final boolean hasFeature(LabelFeature feature) {
    int priority = getPriority(feature.getFeature());

    // When the priority is 0 or was absent from the last render pass, no budget applies and the
    // label is allowed.
    if (priority == 0 || !this.labelStates.containsKey(priority)) {
      return true;
    }

    CacheEntry entry = getOrCreateLabelInfo(feature);

    // A feature with no anchor and no cached entry cannot be tracked, so it is refused when a
    // budget applies.
    if (entry == null) {
      return false;
    }

    return this.labelStates.get(priority).canShow(entry);
  }

  /**
   * Builds the next bucket for one priority. Shown labels still in view stay shown and become the
   * new fixed set, while labels that left the view join the hidden pool. Hidden labels are then
   * tried in reverse sorted order: they are re-admitted while in view and while room remains up to
   * the shown limit plus extra shown, and the rest are kept hidden up to the hidden limit.
   */
  private final LabelBucket selectLabels(
      com.google.android.libraries.navigation.internal.render.MapModel mapModel,
      com.google.android.libraries.navigation.internal.screen.ScreenBounds viewport,
      int labelSize,
      com.google.android.libraries.navigation.internal.styledline.LabelBudget style,
      Set<CacheEntry> oldPending,
      Set<CacheEntry> newlyHidden) {
    Set<CacheEntry> viewPort = new HashSet<>();
    Set<CacheEntry> newPending = new HashSet<>();

    for (CacheEntry entry : oldPending) {
      if (isInView(entry.position, viewport, mapModel, labelSize)) {
        newPending.add(entry);
      } else {
        viewPort.add(entry);
      }
    }
    Set<CacheEntry> newHidden = new HashSet<>();

    int numHidden = style.getHiddenLimit();
    int n = style.getExtraShown();
    int max = n + style.getShownLimit();
    // Re-admission runs only when the hidden limit is positive and extra shown lies between 0 and
    // that limit. Otherwise newHidden stays empty and labels that left the view are dropped.
    if (numHidden > 0 && n >= 0 && n <= numHidden) {
      // newlyHidden is the fresh set built by onFeatureRender, so adding to it leaves the previous
      // bucket unchanged.
      newlyHidden.addAll(viewPort);
      final List<CacheEntry> iterator = new ArrayList<>(newlyHidden);
      // Reverse of CacheEntry's natural order, so whatever that order ranks highest is tried
      // first.
      Collections.sort(iterator, Collections.reverseOrder());
      for (CacheEntry entry : iterator) {
        // With shown limit 2, extra shown 1 and hidden limit 3, max is 3. If two labels stay in
        // view and three hidden ones are in view, the first hidden one is re-admitted and the
        // other two stay hidden, using two of the three hidden slots.
        if (isInView(entry.position, viewport, mapModel, labelSize) && newPending.size() < max) {
          newPending.add(entry);
        } else {
          if (numHidden <= 0) {
            break;
          } else {
            newHidden.add(entry);
            numHidden--;
          }
        }
      }
    }

    return new LabelBucket(style, newPending, newHidden);
  }

  @Override
  public final void onFeatureRender(
      com.google.android.libraries.navigation.internal.filtering.LabelFilter filter,
      LabelBatch batch,
      com.google.android.libraries.navigation.internal.render.MapModel mapModel,
      com.google.android.libraries.navigation.internal.screen.ScreenBounds viewport) {
    // Priorities absent from this batch get no bucket, so hasFeature and addFeature treat them as
    // unlimited.
    com.google.android.libraries.navigation.internal.primitives.IntHashMap<LabelBucket> newLabelStates =
        new com.google.android.libraries.navigation.internal.primitives.IntHashMap<>(batch.labelTree.size());

    Iterator iterator = batch.labelTree.entries().entryIterator();
    while (iterator.hasNext()) {
      com.google.android.libraries.navigation.internal.primitives.IntEntry bucket =
          (com.google.android.libraries.navigation.internal.primitives.IntEntry) iterator.next();
      int priority = bucket.getIntKey();
      com.google.android.libraries.navigation.internal.styledline.LabelBudget style =
          (com.google.android.libraries.navigation.internal.styledline.LabelBudget) bucket.getValue();
      LabelBucket previousBucket = this.labelStates.get(priority);
      // A priority new to this pass starts with empty shown and hidden sets.
      Set<CacheEntry> pending = previousBucket != null ? previousBucket.getShownLabels() : new HashSet<>();
      Set<CacheEntry> hidden = previousBucket != null ? previousBucket.getHiddenLabels() : new HashSet<>();
      LabelBucket bucket2 =
          selectLabels(
              mapModel,
              viewport,
              filter.getLabelSize(),
              style,
              pending,
              hidden);
      newLabelStates.put(priority, bucket2);
    }

    // The new map is swapped in only after every priority is processed, so each previousBucket
    // lookup reads the last pass's state.
    this.labelStates = newLabelStates;
  }

  @Override
  public final void addFeature(LabelFeature feature) {
    int priority = getPriority(feature.getFeature());

    if (priority == 0 || !this.labelStates.containsKey(priority)) {
      return;
    }

    CacheEntry entry = getOrCreateLabelInfo(feature);

    // Features without an anchor that are not yet cached are skipped, so they never use up budget.
    if (entry != null) {
      entry.lastUpdated = DateTime.now();
      this.labelStates.get(priority).markShown(entry);
    }
  }

  private boolean isInView(
      com.google.android.libraries.geo.mapcore.api.model.LatLng2 latLng,
      com.google.android.libraries.navigation.internal.screen.ScreenBounds viewport,
      com.google.android.libraries.navigation.internal.render.MapModel mapModel,
      int labelSize) {
    // A position that fails to project counts as out of view.
    if (!com.google.android.libraries.navigation.internal.render.MatrixUtils.projectToScreen(
        mapModel, latLng, point, corners)) {
      return false;
    }

    // Passes half the label size as a float for both extents around the projected point, so
    // labelSize 33 gives 16.5 rather than the integer 16.
    projector.set(point.x, point.y, 0, labelSize / 2f, labelSize / 2f);

    return projector.intersects(viewport);
  }
}
