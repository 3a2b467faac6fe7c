/*
 * Stores a normalized point-inspection state: the target and the camera parameters to go back to.
 * It adds both to the base description, and toBuilder copies them into a new
 * InspectPointOnMapBuilder for editing.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aae.ap_2;
import com.google.android.libraries.navigation.internal.aae.az;

/**
 * Class to hold camera information for point inspection.
 *
 * For camera mode {@link CameraMode#INSPECT_POINT_ON_MAP}
 */
public final class InspectPointOnMapParameters extends CameraParameters {

  public final LatLng2 target;
  public final CameraParameters previousParameters;

  /**
   * Takes the builder's fields as they are. Going through buildPointParameters runs normalize
   * first, so the mode and previous state are already fixed up. Calling this constructor directly
   * skips that step.
   */
  public InspectPointOnMapParameters(InspectPointOnMapBuilder<?> inspectBuilder) {
    super(inspectBuilder);
    target = az.a(inspectBuilder.target);
    previousParameters = az.a(inspectBuilder.previousParameters);
  }

  @Override
  public final ap_2 describe() {
    return super.describe()
        .a("target", target)
        .a("previousCameraParameters", previousParameters);
  }

  @Override
  public final InspectPointOnMapBuilder<?> toBuilder() {
    return new InspectPointOnMapBuilder<>(this);
  }
}
