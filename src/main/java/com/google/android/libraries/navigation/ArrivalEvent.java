package com.google.android.libraries.navigation;

/**
 * Represents an event where the user arrives at a waypoint.
 */
public final class ArrivalEvent {
  /**
   * True only when this waypoint ends the route, as opposed to an intermediate stop.
   */
  private final boolean finalDestination;
  private final Waypoint waypoint;

  /**
   * Nothing is checked, so a null waypoint is stored as given and returned by getWaypoint().
   */
  public ArrivalEvent(Waypoint waypoint, boolean finalDestination) {
    this.waypoint = waypoint;
    this.finalDestination = finalDestination;
  }

  /**
   * Returns the waypoint of this event.
   */
  public final Waypoint getWaypoint() {
    return waypoint;
  }

  /**
   * Returns whether the waypoint is the final destination.
   */
  public final boolean isFinalDestination() {
    return finalDestination;
  }
}
