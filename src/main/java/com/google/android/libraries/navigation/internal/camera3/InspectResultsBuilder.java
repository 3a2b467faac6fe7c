/*
 * Collects the result targets, the selected index, a location flag and the previous camera state
 * for a results-inspection camera. build runs normalize and then creates InspectResultsParameters.
 * normalize accepts either results mode and falls back to the with-location one. It also replaces
 * a null target list and makes sure the previous state is a non-results FOLLOWING or OVERVIEW
 * camera.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

/**
 * Builder for {@link InspectResultsParameters}.
 *
 * @param <T> type of builder.
 */
public final class InspectResultsBuilder<T extends InspectResultsBuilder<T>>
    extends CameraParameters.Builder<T> {

  public boolean useLocation;
  public CameraParameters previousParameters;
  public dq<LatLng2> targets;
  public int index;

  public InspectResultsBuilder() {
  }

  /**
   * Results-specific fields are copied only from an InspectResultsParameters source; otherwise
   * useLocation is false, index is 0, and targets and previousParameters are null.
   */
  public InspectResultsBuilder(CameraParameters cameraParameters) {
    super(cameraParameters);
    if (cameraParameters instanceof InspectResultsParameters) {
      final var params = (InspectResultsParameters) cameraParameters;
      useLocation = params.useLocation;
      previousParameters = params.previousParameters;
      targets = params.targets;
      index = params.index;
    }
  }

  @Override
  public final CameraParameters build() {
    return buildResultsParameters();
  }

  private InspectResultsParameters buildResultsParameters() {
    normalize();
    return new InspectResultsParameters(this);
  }

  @Override
  public final void normalize() {
    super.normalize();
    // Either results mode is kept as it is. For example, an OVERVIEW mode is logged and becomes
    // INSPECT_RESULTS_ON_MAP_WITH_LOCATION. The useLocation field is not consulted here.
    if (this.mode != CameraMode.INSPECT_RESULTS_ON_MAP_WITH_LOCATION
        && this.mode != CameraMode.INSPECT_RESULTS_ON_MAP_WITHOUT_LOCATION) {
      Diagnostics.logFormatted("CameraMode should be INSPECT_RESULTS_ON_MAP_WITH(OUT)_LOCATION but"
          + " was %s.", mode);
      mode = CameraMode.INSPECT_RESULTS_ON_MAP_WITH_LOCATION;
    }
    // Only a null list is replaced, with dq.h(). A list the caller supplied is kept as it is.
    if (targets == null) {
      targets = dq.h();
    }
    // Unwraps nested results inspections until it reaches their non-results origin, so going back
    // leads out of results inspection in one step.
    while(previousParameters instanceof InspectResultsParameters) {
      previousParameters = ((InspectResultsParameters) previousParameters).previousParameters;
    }
    // Allowed previous modes are FOLLOWING and OVERVIEW. Any other mode becomes a base copy in
    // FOLLOWING, and a missing one becomes default parameters.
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
