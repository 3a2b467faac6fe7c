/*
 * Holds the route anchor, zoom level and three lock flags for a camera that inspects a point on a
 * route, and builds InspectPointOnRouteParameters from them. Both build paths run normalize first,
 * which forces the mode to INSPECT_POINT_ON_ROUTE and logs the mode it replaced. Unlike the other
 * inspection builders, it keeps no previous camera state to go back to.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

/**
 * Builder for {@link InspectPointOnRouteParameters}.
 *
 * @param <T> type of builder.
 */
public final class InspectPointOnRouteBuilder<T extends InspectPointOnRouteBuilder<T>>
    extends CameraParameters.Builder<T> {

  public RouteLeg anchor;
  public float zoomLevel;
  /**
   * All three locks start as true on a new builder. When the builder is made from existing
   * route-inspection parameters, their stored values replace the defaults.
   */
  public boolean lockHeading = true;
  public boolean lockTilt = true;
  public boolean lockZoom = true;

  public InspectPointOnRouteBuilder() {
  }

  /**
   * The base fields always come from super. Anchor, zoom and locks are copied only when the source
   * is InspectPointOnRouteParameters; any other source leaves the defaults in place.
   */
  public InspectPointOnRouteBuilder(CameraParameters cameraParameters) {
    super(cameraParameters);
    if (cameraParameters instanceof InspectPointOnRouteParameters) {
      final var params = (InspectPointOnRouteParameters) cameraParameters;
      anchor = params.anchor;
      zoomLevel = params.zoomLevel;
      lockHeading = params.lockHeading;
      lockTilt = params.lockTilt;
      lockZoom = params.lockZoom;
    }
  }

  @Override
  public final CameraParameters build() {
    return buildRouteParameters();
  }

  private InspectPointOnRouteParameters buildRouteParameters() {
    normalize();
    return new InspectPointOnRouteParameters(this);
  }

  @Override
  public final void normalize() {
    super.normalize();
    az.a(anchor);
    // Any other mode is logged and overwritten, so a builder copied from, say, FOLLOWING
    // parameters still builds route-inspection parameters.
    if (this.mode != CameraMode.INSPECT_POINT_ON_ROUTE) {
      Diagnostics.logFormatted("CameraMode should be INSPECT_POINT_ON_ROUTE but was %s.", mode);
      mode = CameraMode.INSPECT_POINT_ON_ROUTE;
    }
  }
}
