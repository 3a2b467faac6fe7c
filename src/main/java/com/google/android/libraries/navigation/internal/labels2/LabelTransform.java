/*
 * Maps label-local coordinates (f, f2) to screen points in one of two modes. setAnchoredTransform
 * stores a map origin and two world-space axis vectors; projectTo then forms origin + f·axisX +
 * f2·axisY and projects that point to the screen through MatrixUtils. setRotatedTransform stores
 * screen-space axes built from a rotation and two scales, and projectTo applies them directly.
 * After reset, projectTo returns false without writing its output.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.labels2.LabelGeometry.MutablePointF;
import com.google.android.libraries.navigation.internal.projection.MapModel;
import com.google.android.libraries.navigation.internal.projection.MatrixUtils;

import java.util.Objects;

final class LabelTransform implements LabelTransformer {
  /**
   * These scratch buffers are shared by all instances, so concurrent anchored projections would
   * overwrite each other's data.
   */
  private static final LatLng2 scratchPoint = new LatLng2();
  private static final float[] scratchCoords = new float[8];
  private final LatLng2 origin = new LatLng2();
  private final MutablePointF offset = new MutablePointF();
  private final MutablePointF axisX = new MutablePointF();
  private final MutablePointF axisY = new MutablePointF();
  private int state = LabelState.FIRST;

  public LabelTransform() {
  }

  @Override
  public final void reset() {
    this.state = LabelState.FIRST;
  }

  @Override
  public final void setRotatedTransform(MutablePointF mutablePointF, double d, float f, float f2) {
    float cos = (float) Math.cos(d);
    float sin = (float) Math.sin(d);
    float f3 = cos * f;
    float f4 = sin * f;
    float f5 = (-sin) * f2;
    float f6 = cos * f2;
    this.axisX.x = f3;
    this.axisX.y = f4;
    this.axisY.x = f5;
    this.axisY.y = f6;
    // The offset places the midpoint of the axes, local (0.5, 0.5), on the anchor. For example,
    // rotation 0, scales 100 and 20 and anchor (50, 50) give axisX (100, 0), axisY (0, 20) and
    // offset (0, 40), so (0.5, 0.5) maps to (50, 50).
    this.offset.x = mutablePointF.x - ((f3 + f5) / 2.0f);
    this.offset.y = mutablePointF.y - ((f4 + f6) / 2.0f);
    this.state = LabelState.THIRD;
  }

  @Override
  public final void setAnchoredTransform(LatLng2 latLng, MutablePointF mutablePointF, MutablePointF mutablePointF2) {
    this.origin.setFrom(latLng);
    MutablePointF mutablePointF3 = this.axisX;
    Objects.requireNonNull(mutablePointF3);
    float f = mutablePointF.x;
    float f2 = mutablePointF.y;
    mutablePointF3.x = f;
    mutablePointF3.y = f2;
    MutablePointF mutablePointF4 = this.axisY;
    Objects.requireNonNull(mutablePointF4);
    float f3 = mutablePointF2.x;
    float f4 = mutablePointF2.y;
    mutablePointF4.x = f3;
    mutablePointF4.y = f4;
    this.state = LabelState.SECOND;
  }

  public final boolean projectTo(MapModel mapModel, float f, float f2, MutablePointF mutablePointF) {
    // state - 1 is 1 for SECOND (anchored) and 2 for THIRD (rotated); FIRST falls through to
    // false.
    int i2 = this.state - 1;
    if (i2 == 1) {
      // The world point is truncated to int before projection, and the result of projectToScreen
      // is returned as is.
      scratchPoint.setXY((int) ((this.origin.x + (this.axisX.x * f)) + (this.axisY.x * f2)), (int) ((this.origin.y + (this.axisX.y * f)) + (this.axisY.y * f2)));
      return MatrixUtils.projectToScreen(mapModel, scratchPoint, mutablePointF, scratchCoords);
    } else if (i2 == 2) {
      mutablePointF.set(this.offset);
      MutablePointF mutablePointF2 = this.axisX;
      mutablePointF.add(mutablePointF2.x * f, mutablePointF2.y * f);
      MutablePointF mutablePointF3 = this.axisY;
      mutablePointF.add(mutablePointF3.x * f2, mutablePointF3.y * f2);
      return true;
    }
    return false;
  }
}
