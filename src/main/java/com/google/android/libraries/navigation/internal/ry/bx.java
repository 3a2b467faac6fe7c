/*
 * Supplies an ad_2 listener with four empty callbacks, for places that need a listener but should
 * ignore taps and picks.
 */
package com.google.android.libraries.navigation.internal.ry;

// No-op listener whose callbacks ignore every event.
final class bx implements com.google.android.libraries.navigation.internal.rd.ad_2 {

  public bx() {}

  @Override
  public final void a(com.google.android.libraries.geo.mapcore.api.model.z_2 latLng) {
  }

  @Override
  public final void a(
      com.google.android.libraries.navigation.internal.rd.bh_2 pointFeature,
      com.google.android.libraries.geo.mapcore.api.model.z_2 latLng) {
  }

  @Override
  public final void b(com.google.android.libraries.geo.mapcore.api.model.z_2 latLng) {
  }

  @Override
  public final void c(com.google.android.libraries.geo.mapcore.api.model.z_2 latLng) {
  }
}
