/*
 * Stores a normalized route-section state: the route intervals to show and the camera parameters
 * to return to. The intervals are taken from the builder's routeIntervals field. describe adds
 * both to the base description, and toBuilder creates an InspectRouteSectionBuilder that receives
 * them again.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.navigation.internal.aae.ap_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;

/**
 * Class to hold camera information for route section inspection.
 *
 * For camera mode {@link CameraMode#INSPECT_ROUTE_SECTION}
 */
public final class InspectRouteSectionParameters extends CameraParameters
{
  public final dq<RouteInterval> routeIntervals;
  public final CameraParameters previousParameters;

  /**
   * Reads the builder as given. buildSectionParameters runs normalize before calling this, so the
   * mode is INSPECT_ROUTE_SECTION and the previous state is never another section inspection.
   */
  public InspectRouteSectionParameters(InspectRouteSectionBuilder<?> routeSectionBuilder) {
    super(routeSectionBuilder);
    routeIntervals = az.a(routeSectionBuilder.routeIntervals).a();
    previousParameters = az.a(routeSectionBuilder.previousParameters);
  }

  @Override
  public final ap_2 describe() {
    return super.describe()
        .a("routeIntervals", routeIntervals)
        .a("previousCameraParameters", previousParameters);
  }

  /**
   * The new builder receives this object's intervals and previous state, so building it without
   * changes gives the same section camera again.
   */
  @Override
  public final InspectRouteSectionBuilder<?> toBuilder() {
    return new InspectRouteSectionBuilder<>(this);
  }
}
