/*
 * Produces an event source named "geoa-location" through SensorProviderBase; the protected
 * constructor passes null to the base class.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.events.EventSource;

public final class GeoaLocationProvider extends SensorProviderBase {
  @Override
  public final EventSource createLocationProvider() {
    return super.createSource("geoa-location");
  }

  protected GeoaLocationProvider() {
    super(null);
  }
}
