// Stand-in for the Navigation SDK's Waypoint (the SDK is not served): a destination given by a
// Google place id or by coordinates.
package com.google.android.libraries.navigation;

public class Waypoint {
  final String placeId;
  /** Null when the waypoint is given by place id only. */
  final double[] latLng;

  Waypoint(String placeId, double[] latLng) {
    this.placeId = placeId;
    this.latLng = latLng;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String placeId;
    private double[] latLng;

    public Builder setPlaceIdString(String placeId) {
      this.placeId = placeId;
      return this;
    }

    public Builder setLatLng(double latitude, double longitude) {
      this.latLng = new double[] {latitude, longitude};
      return this;
    }

    public Waypoint build() {
      if (placeId == null && latLng == null) {
        throw new IllegalStateException("A waypoint needs a place id or a position");
      }
      return new Waypoint(placeId, latLng);
    }
  }
}
