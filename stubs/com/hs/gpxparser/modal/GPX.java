// Stand-in for me.himanshusoni.gpxparser:gpx-parser (com.hs.gpxparser, not served): a small GPX 1.1
// reader and writer for the waypoints and routes the app imports and exports.
package com.hs.gpxparser.modal;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class GPX {
  /**
   * Keeps insertion order, unlike the library's plain HashSet.
   */
  private final LinkedHashSet<Waypoint> waypoints = new LinkedHashSet<>();
  private final LinkedHashSet<Route> routes = new LinkedHashSet<>();

  public GPX() {}

  public void addWaypoint(Waypoint waypoint) {
    waypoints.add(waypoint);
  }

  public void addRoute(Route route) {
    routes.add(route);
  }

  public HashSet<Waypoint> getWaypoints() {
    return waypoints;
  }

  public HashSet<Route> getRoutes() {
    return routes;
  }
}
