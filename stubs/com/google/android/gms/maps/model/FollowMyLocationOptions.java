// Stand-in for FollowMyLocationOptions, a maps class that the Navigation SDK bundles and that
// play-services-maps 19.0.0 lacks: the zoom level at which the camera follows the device; a null
// zoom keeps the map's own.
package com.google.android.gms.maps.model;

public final class FollowMyLocationOptions {
  private final Float zoomLevel;

  public FollowMyLocationOptions(Float zoomLevel) {
    this.zoomLevel = zoomLevel;
  }

  public Float getZoomLevel() {
    return zoomLevel;
  }

  public static final class Builder {
    private Float zoomLevel;

    public Builder setZoomLevel(Float zoomLevel) {
      this.zoomLevel = zoomLevel;
      return this;
    }

    public FollowMyLocationOptions build() {
      return new FollowMyLocationOptions(zoomLevel);
    }
  }
}
