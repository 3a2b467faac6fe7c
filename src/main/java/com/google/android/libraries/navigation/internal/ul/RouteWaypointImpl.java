/*
 * Waypoint holding a name, place and location, created only through fromSource. fromSource copies
 * those values from a source object and returns null when the location fails its checks. Equality
 * and hashing both cover all three fields.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.geo.mapcore.api.model.h_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.au;

import java.util.Arrays;

public class RouteWaypointImpl implements RouteWaypoint {
  private final String name;
  private final z_2 place;
  private final h_2 latLng;

  private RouteWaypointImpl(String name, z_2 place, h_2 latLng) {
    this.name = name;
    this.place = place;
    this.latLng = latLng;
  }

  public final h_2 getLatLng() {
    return this.latLng;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only another RouteWaypointImpl can be equal, so a NoOpRouteWaypoint never matches; each
    // field pair goes through au.a.
    if (o instanceof RouteWaypointImpl) {
      RouteWaypointImpl other = (RouteWaypointImpl) o;
      return au.a(this.name, other.name)
          && au.a(this.place, other.place)
          && au.a(this.latLng, other.latLng);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal waypoints share a hash.
    return Arrays.hashCode(new Object[] {this.name, this.place, this.latLng});
  }

  public static RouteWaypointImpl fromSource(
      com.google.android.libraries.navigation.internal.rq.b_2 source) {
    h_2 latLng = source.c;
    // A waypoint is built only when h_2.f accepts the location and it differs from h_2.w0;
    // otherwise callers get null and must check for it.
    if (h_2.f(latLng) && !latLng.equals(h_2.w0)) {
      return new RouteWaypointImpl(source.d_3, source.i_(), latLng);
    }
    return null;
  }

  public final z_2 getPlace() {
    return this.place;
  }

  public final String getName() {
    return this.name;
  }
}
