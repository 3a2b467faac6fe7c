/*
 * Scores a callout anchor by projecting it to screen space and testing it against the map model's
 * clip source: 0.5 when there is no clip source or projection fails, 1 when the point lies outside
 * the clip bounds or inside any clip shape, and 0 otherwise.
 */
package com.google.android.libraries.navigation.internal.callout2;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.alignment.AlignmentProto.Alignment2;
import com.google.android.libraries.navigation.internal.camera2.ClipSource;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.camera2.MatrixUtils;
import com.google.android.libraries.navigation.internal.screen.FloatRect;
import com.google.android.libraries.navigation.internal.styledline.Label;

import geometry.MutablePointF;

/** Scores an anchor by whether it lies outside the clip bounds or inside one of the clip shapes. */
public final class ShapeBoundsPenalty implements CostFunction {
  /**
   * Reused by every call as the projected anchor and projection workspace, so each call overwrites
   * them.
   */
  private final MutablePointF scratchPoint = new MutablePointF();
  private final float[] scratchCorners = new float[8];
  private final FloatRect bounds = new FloatRect(0, 0, 0, 0);

  @Override
  public final float computeCost(
      Label label, Candidate candidate, LatLng2 anchor, Alignment2 alignment) {
    MapModel mapModel = candidate.mapModel;
    ClipSource clipSource = mapModel.clipSource;
    // The 0.5 leaves an unprojectable or unclipped anchor between a clear pass and a fail.
    if (clipSource == null
        || !MatrixUtils.projectInto(mapModel, anchor, scratchPoint, scratchCorners)) {
      return 0.5f;
    }
    Rect cb = clipSource.getBounds();
    // Copies the integer Rect into a FloatRect so the float screen point can be tested.
    bounds.set(cb.left, cb.top, cb.right, cb.bottom);
    if (!bounds.contains(scratchPoint)) {
      return 1f;
    }
    for (FloatRect shape : clipSource.getShapes()) {
      if (shape.contains(scratchPoint)) {
        return 1f;
      }
    }
    return 0f;
  }
}
