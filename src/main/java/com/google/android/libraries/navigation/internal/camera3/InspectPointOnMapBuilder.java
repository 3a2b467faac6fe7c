/*
 * Collects the target and previous camera state for a point-inspection camera, then fixes them up
 * in normalize before turning them into InspectPointOnMapParameters. build and
 * buildPointParameters both run normalize first, so the built parameters always have mode
 * INSPECT_POINT_ON_MAP. The stored previous state is never another point inspection, and it is in
 * FOLLOWING or OVERVIEW mode. A null target is logged but not replaced.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

/**
 * Builder for {@link InspectPointOnMapParameters}.
 *
 * @param <T> type of builder.
 */
public final class InspectPointOnMapBuilder<T extends InspectPointOnMapBuilder<T>>
    extends CameraParameters.Builder<T> {

  public LatLng2 target;
  public CameraParameters previousParameters;

  public InspectPointOnMapBuilder() {
  }

  /**
   * The base fields come from super. Target and previous state are copied only from an
   * InspectPointOnMapParameters source and otherwise stay null until normalize.
   */
  public InspectPointOnMapBuilder(CameraParameters cameraParameters) {
    super(cameraParameters);
    if (cameraParameters instanceof InspectPointOnMapParameters) {
      final var params = (InspectPointOnMapParameters) cameraParameters;
      previousParameters = params.previousParameters;
      target = params.target;
    }
  }

  @Override
  public final CameraParameters build() {
    return buildPointParameters();
  }

  public final InspectPointOnMapParameters buildPointParameters() {
    normalize();
    return new InspectPointOnMapParameters(this);
  }

  @Override
  public final void normalize() {
    super.normalize();
    if (this.mode != CameraMode.INSPECT_POINT_ON_MAP) {
      Diagnostics.logFormatted("CameraMode should be INSPECT_POINT_ON_MAP but was %s.", mode);
      mode = CameraMode.INSPECT_POINT_ON_MAP;
    }
    if (target == null) {
      Diagnostics.logFormatted("Target should not be null.");
    }
    // Walks back through nested point inspections. For example, with C(point) holding B(point)
    // holding A(OVERVIEW), previousParameters ends as A.
    while(previousParameters instanceof InspectPointOnMapParameters) {
      previousParameters = ((InspectPointOnMapParameters) previousParameters).previousParameters;
    }
    // Any other previous mode is rebuilt as a base copy in FOLLOWING. For example, a previous
    // INSPECT_STEP becomes the same settings with mode FOLLOWING. After this, a second normalize
    // leaves these fields unchanged.
    if (previousParameters != null) {
      if (previousParameters.mode != CameraMode.FOLLOWING
          && previousParameters.mode != CameraMode.OVERVIEW) {
        CameraParameters.Builder builder = new CameraParameters.Builder<>(previousParameters);
        builder.mode = CameraMode.FOLLOWING;
        previousParameters = builder.build();
      }
    } else {
      // Fall back to default camera parameters.
      previousParameters = new CameraParameters.Builder<>().build();
    }
  }
}
