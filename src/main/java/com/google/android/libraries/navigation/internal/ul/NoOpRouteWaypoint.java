/*
 * RouteWaypoint placeholder in which each declared method, equals and hashCode included, throws
 * NoSuchMethodError, so an instance can be passed around but never read, compared or hashed.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.geo.mapcore.api.model.h_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;

public class NoOpRouteWaypoint implements RouteWaypoint {
  @Override
  public final h_2 getLatLng() {
    throw new NoSuchMethodError();
  }

  @Override
  public final z_2 getPlace() {
    throw new NoSuchMethodError();
  }

  @Override
  public final String getName() {
    throw new NoSuchMethodError();
  }

  @Override
  public boolean equals(Object o) {
    throw new NoSuchMethodError();
  }

  @Override
  public int hashCode() {
    throw new NoSuchMethodError();
  }
}
