/*
 * Preallocates mutable scratch objects for drawing: six points, a lat/lng, label options,
 * eight-entry corner arrays, a path, an anchor state, four transforms, a two-entry screen size and
 * six frustum planes. Every field but planeList is final, so users change these objects in place
 * instead of replacing them.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.geometry2.PolylinePath;
import com.google.android.libraries.navigation.internal.styledline.LabelOptions;
import com.google.android.libraries.navigation.internal.transform.Transform;
import geometry.MutablePointF;
import render.FrustumPlane;

import java.util.ArrayList;
import java.util.List;

public final class DrawState {
  public final MutablePointF anchorPoint = new MutablePointF();
  public final MutablePointF offsetPoint = new MutablePointF();
  public final MutablePointF scaledPoint = new MutablePointF();
  public final MutablePointF rotatedPoint = new MutablePointF();
  public final MutablePointF projectedPoint = new MutablePointF();
  public final MutablePointF clipPoint = new MutablePointF();
  public final LatLng2 latLng = new LatLng2();
  public final LabelOptions cameraState = new LabelOptions();
  public final float[] cornersX = new float[8];
  public final float[] cornersY = new float[8];
  public final PolylinePath matrix = new PolylinePath();
  public final AnchorState viewport = new AnchorState();
  public final Transform transformA = new Transform();
  public final Transform transformB = new Transform();
  public final Transform transformC = new Transform();
  public final Transform transformD = new Transform();
  public final float[] screenSize = new float[2];
  /**
   * The constructor fills each slot with its own plane, so no slot is null once construction
   * finishes.
   */
  public final FrustumPlane[] frustumPlanes = new FrustumPlane[6];
  public List<FrustumPlane> planeList;

  public DrawState() {
    // Starts empty with room for six; the constructor does not copy frustumPlanes into it.
    planeList = new ArrayList<>(6);

    for (int i = 0; i < 6; ++i) {
      frustumPlanes[i] = new FrustumPlane();
    }
  }
}
