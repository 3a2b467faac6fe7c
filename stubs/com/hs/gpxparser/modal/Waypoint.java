// Stand-in for me.himanshusoni.gpxparser:gpx-parser (com.hs.gpxparser, not served): a small GPX 1.1
// reader and writer for the waypoints and routes the app imports and exports.
package com.hs.gpxparser.modal;

public class Waypoint {
  private final double latitude;
  private final double longitude;
  private String name;

  public Waypoint(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
