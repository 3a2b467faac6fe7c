/*
 * Pairs a destination with the points of the route leading to it. getMidpoint hands the whole
 * point list to fc_2.a. The constructor checks that the list is not empty.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.routing3.bm_2;

import java.util.List;

public final class RouteSegment2 {
  public final bm_2 destination;
  public final List<s_2> latLngs;

  public RouteSegment2(bm_2 destination, List<s_2> latLngs) {
    this.destination = destination;
    this.latLngs = latLngs;

    // The check runs after the fields are assigned, so an empty sub-polyline from RoutePlan fails
    // here after assignment.
    az.a(!latLngs.isEmpty(), "A RouteSegment must contain at least one LatLng");
  }

  public final s_2 getMidpoint() {
    return fc_2.a(this.latLngs);
  }
}
