/*
 * Serializable waypoint contract exposing a location, a place and a name; RouteWaypointImpl and
 * NoOpRouteWaypoint implement it.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

import java.io.Serializable;

public interface RouteWaypoint
    extends com.google.android.libraries.navigation.internal.jf.a_2, Serializable {

  public com.google.android.libraries.geo.mapcore.api.model.h_2 getLatLng();

  public z_2 getPlace();

  public String getName();
}
