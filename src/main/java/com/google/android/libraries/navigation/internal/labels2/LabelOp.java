/*
 * Mutable, reusable record of one queued label change that LabelSnapshotManager takes from a pool,
 * fills, queues and later applies by opType. Each of reset, setFull, setSuppressed and setRemoved
 * writes all seven fields, so a recycled op never keeps values from its previous use.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.polyline.LabelPlacement;
import com.google.android.libraries.navigation.internal.styledline.StyleGroup;

final class LabelOp {
  public int labelId;
  public LabelFeature label;
  /**
   * Holds a code from Visibility2, Suppression or OpCodes.REMOVED; the 0 that reset leaves matches
   * no case in applyOp.
   */
  public int opType;
  public int sequence;
  public LatLngPoint location;
  /**
   * applyOp checks this through hasNoAnchor to choose between storing a per-label state and
   * counting the label in a group.
   */
  public LabelPlacement anchor;
  public StyleGroup layout;

  // -559038737 marks an unset id or sequence in a recycled op.
  public final LabelOp reset() {
    labelId = -559038737;
    sequence = -559038737;
    label = null;
    opType = 0;
    location = null;
    anchor = null;
    layout = null;
    return this;
  }

  public final LabelOp setFull(
      int id, LabelFeature label, Visibility2 opType, int seq, LatLngPoint location,
      LabelPlacement anchor, StyleGroup layout) {
    this.labelId = id;
    this.label = label;
    this.opType = opType.code;
    sequence = seq;
    this.location = location;
    this.anchor = anchor;
    this.layout = layout;
    return this;
  }

  public final LabelOp setSuppressed(LabelFeature label, Suppression opType, int seq) {
    labelId = -559038737;
    this.label = label;
    this.opType = opType.code;
    sequence = seq;
    location = null;
    anchor = null;
    layout = null;
    return this;
  }

  public final LabelOp setRemoved(int id) {
    labelId = id;
    sequence = -559038737;
    label = null;
    opType = OpCodes.REMOVED;
    location = null;
    anchor = null;
    layout = null;
    return this;
  }

  public final boolean hasNoAnchor() {
    return anchor == null;
  }

  public LabelOp() {
  }
}
