// Stand-in for the Navigation SDK's RoutingOptions (the SDK is not served): the options that
// Navigator.setDestination takes for a route.
package com.google.android.libraries.navigation;

public class RoutingOptions {
  long locationTimeoutMs;
  int travelMode;

  /** How long setDestination waits for a known location of the device. */
  public RoutingOptions locationTimeoutMs(long locationTimeoutMs) {
    // Stored only; setDestination here never waits for a location.
    this.locationTimeoutMs = locationTimeoutMs;
    return this;
  }

  /** The travel mode code of the route (driving, cycling, two-wheeler ...). */
  public RoutingOptions travelMode(int travelMode) {
    this.travelMode = travelMode;
    return this;
  }
}
