/*
 * Reads a location lazily: each a() call asks the held a_2 for its c() value and returns f() of
 * that, so the result reflects the state at call time rather than at construction.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.ek.a_2;
import com.google.android.libraries.navigation.internal.location3.g_2;

/** Snapshots the location. */
final class LocationSupplier implements cg_2 {
  private s_2 getLocation() {
      g_2 location = this.navStateHolder.c();
      // No value from c() is passed on as null instead of calling f() on it.
      if (location == null) {
          return null;
      } else {
          return location.f();
      }
  }

  private final a_2 navStateHolder;

  /**
   * Constructs a new instance.
   */
  public LocationSupplier(a_2 navStateHolder) {
    this.navStateHolder = navStateHolder;
  }

  @Override
  public final Object a() {
    return this.getLocation();
  }
}
