/*
 * Orders tiles by finest zoom first, then by Manhattan distance from each tile's center to a point
 * set by setCenter. setCenter must be called before sorting, because the center is stored state.
 */
package com.google.android.libraries.navigation.internal.tiles2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

import java.util.Comparator;

public final class TileDistanceComparator implements Comparator<TileRequest> {

  private int centerX;
  private int centerY;

  private int compareByDistance(TileRequest lhs, TileRequest rhs) {
    if (lhs.zoom != rhs.zoom) {
      // A higher zoom sorts first, so zoom 14 comes before zoom 12.
      return rhs.zoom - lhs.zoom;
    }

    // Both tiles share a zoom here, so one half-width, 2^29 >> zoom, gives both tile centers.
    final int halfW = 512 * 1024 * 1024 >> lhs.zoom;
    final int x0 = lhs.worldX + halfW;
    final int y0 = lhs.worldY + halfW;
    final int x1 = rhs.worldX + halfW;
    final int y1 = rhs.worldY + halfW;

    return (Math.abs(x0 - centerX) + Math.abs(y0 - centerY))
        - (Math.abs(x1 - centerX) + Math.abs(y1 - centerY));
  }

  public final void setCenter(LatLng2 center) {
    centerX = center.x;
    centerY = center.y;
  }

  @Override
  public final int compare(TileRequest t, TileRequest t1) {
    return compareByDistance(t, t1);
  }
}
