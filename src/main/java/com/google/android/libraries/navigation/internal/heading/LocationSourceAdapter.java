/*
 * Supplies locations by returning the radio status source's last known location on each call,
 * keeping no copy of its own.
 */
package com.google.android.libraries.navigation.internal.heading;

import com.google.android.libraries.navigation.internal.headingapi.LocationProvider;
import com.google.android.libraries.navigation.internal.headingapi.RadioStatusSource;
import com.google.android.libraries.navigation.internal.location.LocationFix;

/**
 * Adapter which fetches locations from a {@link RadioStatusSource}.
 */
final class LocationSourceAdapter implements LocationProvider {
  private final RadioStatusSource source;

  public LocationSourceAdapter(RadioStatusSource source) {
    this.source = source;
  }

  @Override
  public final LocationFix getLocation() {
    return source.getLastLocation();
  }
}
