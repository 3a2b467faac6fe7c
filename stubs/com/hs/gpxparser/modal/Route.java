// Stand-in for me.himanshusoni.gpxparser:gpx-parser (com.hs.gpxparser, not served): a small GPX 1.1
// reader and writer for the waypoints and routes the app imports and exports.
package com.hs.gpxparser.modal;

import java.util.ArrayList;

public class Route {
  private final ArrayList<Waypoint> routePoints = new ArrayList<>();

  public Route() {}

  public void addRoutePoint(Waypoint waypoint) {
    routePoints.add(waypoint);
  }

  public ArrayList<Waypoint> getRoutePoints() {
    return routePoints;
  }
}
