/*
 * Collects route intervals and the previous camera state for a route-section inspection camera,
 * then builds InspectRouteSectionParameters after normalize. Intervals go through the
 * routeIntervals field, either from a copied source or through addRouteIntervals. normalize forces
 * mode INSPECT_ROUTE_SECTION and unwraps nested section inspections. It also limits the previous
 * state to FOLLOWING, OVERVIEW or either results mode, so a section opened from results inspection
 * can return to it.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

/**
 * Builder for {@link InspectRouteSectionParameters}.
 *
 * @param <T> type of builder.
 */
public final class InspectRouteSectionBuilder<T extends InspectRouteSectionBuilder<T>>
    extends CameraParameters.Builder<T> {

  /**
   * The field is final and set once, so the constructor and addRouteIntervals both pass intervals
   * to this same dq.g() instance rather than replacing it.
   */
  public final dq.b_2<RouteInterval> routeIntervals = dq.g();
  public CameraParameters previousParameters;

  public InspectRouteSectionBuilder() {
  }

  /**
   * From an InspectRouteSectionParameters source, its intervals go into routeIntervals and its
   * previous state is kept. Other sources only supply the base fields.
   */
  public InspectRouteSectionBuilder(CameraParameters cameraParameters) {
    super(cameraParameters);
    if (cameraParameters instanceof InspectRouteSectionParameters) {
      final var params = (InspectRouteSectionParameters) cameraParameters;
      routeIntervals.a(params.routeIntervals);
      previousParameters = params.previousParameters;
    }
  }

  @Override
  public final CameraParameters build() {
    return buildSectionParameters();
  }

  /**
   * Passes the intervals to routeIntervals and returns this builder cast to T, so subclass-typed
   * calls can be chained.
   */
  public final T addRouteIntervals(RouteInterval... intervals) {
    routeIntervals.a(intervals);
    //noinspection unchecked
    return (T) this;
  }

  public final InspectRouteSectionParameters buildSectionParameters() {
    normalize();
    return new InspectRouteSectionParameters(this);
  }

  @Override
  public final void normalize() {
    super.normalize();
    if (this.mode != CameraMode.INSPECT_ROUTE_SECTION) {
      Diagnostics.logFormatted("CameraMode should be INSPECT_ROUTE_SECTION but was %s.", mode);
      mode = CameraMode.INSPECT_ROUTE_SECTION;
    }
    // Unwraps nested section inspections. For example, S2(section) holding S1(section) holding
    // R(results with location) leaves R as the previous state.
    while(previousParameters instanceof InspectRouteSectionParameters) {
      previousParameters = ((InspectRouteSectionParameters) previousParameters).previousParameters;
    }
    if (previousParameters != null) {
      // The two results modes are kept here, unlike in the other inspection builders. Any other
      // mode, such as INSPECT_POINT_ON_MAP, becomes a base copy in FOLLOWING.
      if (previousParameters.mode != CameraMode.FOLLOWING
          && previousParameters.mode != CameraMode.OVERVIEW
          && previousParameters.mode != CameraMode.INSPECT_RESULTS_ON_MAP_WITH_LOCATION
          && previousParameters.mode != CameraMode.INSPECT_RESULTS_ON_MAP_WITHOUT_LOCATION) {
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
