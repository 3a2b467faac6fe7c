/*
 * Enumerates the render passes that layers report; u0 stores each pass's ordinal, so reordering
 * the constants renumbers every pass.
 */
package com.google.android.libraries.geo.mapcore.renderer;

/** The passes. */
public enum ed_2 {
  UNDERLAY_PASS,
  STENCIL_PASS,
  BASE_TILE_PASS,
  OVERLAY_TILE_PASS,
  TRAFFIC_PASS,
  INDOOR_PASS,
  TRANSIT_PASS,
  BICYCLING_PASS,
  CLIENT_INJECTED_PASS,
  POLYLINE_PASS,
  BUILDING_PASS,
  LABEL_PASS,
  MY_MAPS_PASS,
  NON_PORTED_CLIENT_INJECTED_PASS,
  BENCHMARK_PASS;

  public final int u0;

  ed_2() {
    this.u0 = this.ordinal();
  }
}
