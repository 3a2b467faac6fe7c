package com.google.android.libraries.navigation.internal.car;

import com.google.android.libraries.navigation.internal.location.v_2;

/**
 * The car location type descriptor.
 */
@com.google.android.libraries.navigation.internal.jg.a_2
public final class CarLocationType extends v_2 {

  @Override
  public com.google.android.libraries.navigation.internal.nr.f_2 a() {
    // Passes the fixed key "car-location" to the inherited a(String) overload and returns what it
    // builds.
    return a("car-location");
  }

  /**
   * Hands null to the v_2 constructor, and only subclasses or code in this package can create
   * instances.
   */
  protected CarLocationType() {
    super(null);
  }
}
