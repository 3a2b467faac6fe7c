package com.google.android.libraries.navigation;

import android.location.Location;

/** Represents a location event of the user. */
public final class LocationEvent {
  private final Location location;

  /**
   * The location is stored as given, not copied, so later changes to that object show through
   * getLocation().
   */
  public LocationEvent(Location location) {
    this.location = location;
  }

  /** Returns the last observed location for the user. */
  public final Location getLocation() {
    return location;
  }
}
