/*
 * Thins label features down to at most one per grid cell. rebuild stores the features, split by
 * whether their feature id is nonzero, sets the grid scale and clears the cells. collectAll then
 * places every stored feature into its cell, keeping the preferred one, and appends the cell
 * winners to the caller's list. Cell winners persist until the next rebuild.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abe.h_2;
import com.google.android.libraries.navigation.internal.ahr.cu;
import com.google.android.libraries.navigation.internal.ahr.cz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class LabelIndex {
  private final cu<LabelFeature> keyedEntries = new cz();
  private final List<LabelFeature> unkeyedEntries = new ArrayList();
  private final cu<LabelFeature> cellIndex = new cz();
  private int zoomShift;

  public LabelIndex() {
  }

  /**
   * Priority is compared with the arguments reversed and hash codes in order. indexEntry replaces
   * the held entry when this returns a positive value for (held, new).
   */
  private static int compareEntries(LabelFeature labelFeature, LabelFeature other) {
    int compare = h_2.a(other.getPriority(), labelFeature.getPriority());
    if (compare != 0) {
      return compare;
    }
    return h_2.a(labelFeature.hashCode(), other.hashCode());
  }

  public final void indexEntry(LabelFeature labelFeature) {
    az.a(labelFeature);
    // Features for which getAnchor().d() is false are not placed in any cell.
    if (!labelFeature.getAnchor().d()) {
      return;
    }
    LatLng2 latLng = az.a(labelFeature.getAnchor().b()).point;
    float f3 = latLng.x;
    // The cell size in world units is 2^30 shifted right by zoomShift; each coordinate is divided
    // by it, scaled by 30 and truncated. For example, zoomShift 10 gives 1048576, so x = 2097152
    // yields column 60.
    float f5 = 1073741824 >> this.zoomShift;
    // The column goes in the high 32 bits. The row is masked to its low 32 bits so that a negative
    // row cannot sign-extend into the column half.
    long i = (int) ((f3 / f5) * 30.0f);
    // Packs both cell coordinates into a single long key.
    long j = (i << 32) | (((int) ((latLng.y / f5) * 30.0f)) & 4294967295L);
    LabelFeature labelFeature2 = this.cellIndex.c(j);
    if (labelFeature2 == null || compareEntries(labelFeature2, az.a(labelFeature)) > 0) {
      this.cellIndex.a(j, labelFeature);
    }
  }

  public final LabelFeature get(LabelFeature labelFeature) {
    // Only keyedEntries is searched, and rebuild never stores features with id 0 there.
    return this.keyedEntries.b(labelFeature.getFeatureId());
  }

  public final void collectAll(List<LabelFeature> list) {
    Iterator<LabelFeature> it = this.keyedEntries.b().a();
    while (it.hasNext()) {
      indexEntry(it.next());
    }
    for (LabelFeature labelFeature : this.unkeyedEntries) {
      indexEntry(labelFeature);
    }
    // cellIndex is cleared only by rebuild, so a second collectAll call appends the same winners
    // again.
    list.addAll(this.cellIndex.b());
  }

  public final void rebuild(int i, List<LabelFeature> list) {
    // Negative shifts are clamped to 0, which gives the coarsest grid.
    this.zoomShift = Math.max(0, i);
    this.keyedEntries.clear();
    this.unkeyedEntries.clear();
    for (LabelFeature labelFeature : list) {
      if (labelFeature.getFeatureId() != 0) {
        this.keyedEntries.a(labelFeature.getFeatureId(), labelFeature);
      } else {
        this.unkeyedEntries.add(labelFeature);
      }
    }
    this.cellIndex.clear();
  }
}
