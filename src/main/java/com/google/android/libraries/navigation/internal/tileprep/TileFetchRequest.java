package com.google.android.libraries.navigation.internal.tileprep;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

/** Represents a request by client code to fetch a tile. */
final class TileFetchRequest {
  // The requested tile.
  public final TileRequest request;

  // Whether this is a local request.
  public final boolean isLocalRequest;
  // Lowest zoom at which ancestor tiles may be fetched for this request.
  public int minZoomForAncestorTileFetch;
  // Whether the ancestor requests count as local requests.
  public boolean ancestorsAreLocalRequests;
  // The viewport center at the time the request was made.
  public LatLng2 viewportCenter;

  /**
   * By default ancestors may be fetched down to the request's own zoom, share its locality, and
   * use a default viewport center.
   */
  public TileFetchRequest(TileRequest request, boolean isLocalRequest) {
    this(
        request,
        isLocalRequest,
        request.zoom,
        isLocalRequest,
        new LatLng2());
  }

  /** Returns a TileFetchRequest with isLocalRequest = false. */
  public final TileFetchRequest toNonLocal() {
    // Returns this instance when already non-local; otherwise a copy keeps the ancestor settings
    // and shares the same viewport center object.
    if (!isLocalRequest) {
      return this;
    } else {
      return new TileFetchRequest(
          request,
          false,
          minZoomForAncestorTileFetch,
          ancestorsAreLocalRequests,
          viewportCenter);
    }
  }

  private TileFetchRequest(
      TileRequest request,
      boolean isLocalRequest,
      int minZoomForAncestorTileFetch,
      boolean ancestorsAreLocalRequests,
      LatLng2 viewportCenter) {
    this.request = request;
    this.isLocalRequest = isLocalRequest;
    this.minZoomForAncestorTileFetch = minZoomForAncestorTileFetch;
    this.ancestorsAreLocalRequests = ancestorsAreLocalRequests;
    this.viewportCenter = viewportCenter;
  }

  /**
   * Mirrors the private constructor so callers can set every field explicitly.
   */
  public static TileFetchRequest create(
      TileRequest request,
      boolean isLocalRequest,
      int minZoomForAncestorTileFetch,
      boolean ancestorsAreLocalRequests,
      LatLng2 viewportCenter) {
    return new TileFetchRequest(
        request,
        isLocalRequest,
        minZoomForAncestorTileFetch,
        ancestorsAreLocalRequests,
        viewportCenter);
  }

  @Override
  public final String toString() {
    String requestText = String.valueOf(request);
    boolean local = isLocalRequest;
    int minZoom = minZoomForAncestorTileFetch;
    boolean ancestorsLocal = ancestorsAreLocalRequests;
    String centerText = String.valueOf(viewportCenter);
    return requestText
        + ", isLocalRequest="
        + local
        + ", minZoomForAncestorTileFetch="
        + minZoom
        + ", ancestorsAreLocalRequests="
        + ancestorsLocal
        + ", viewportCenter="
        + centerText;
  }
}
