package com.google.android.libraries.navigation.internal.tiles2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

import java.util.List;

/** Provides a list of grid tiles to be displayed or requested from server. */
public interface TileSource {

  /** Returns the scale for the provided map position. */
  float getScale(LatLng2 center);

  /**
   * dest is cleared then contains tiles from this source to display. Returns a version number. So
   * callers can avoid expensive repopulation of select tiles when those tiles have not changed.
   */
  long selectTiles(MapModel request, List<TileRequest> dest);

  /** Returns list of child tiles based on the zoom mapping at the given position. */
  List<TileRequest> getChildTiles(TileRequest tileId, LatLng2 center);

  /** Returns the tile mapped to the level used at the given position, or null if there is none. */
  TileRequest getTileAtLevel(TileRequest tileId, LatLng2 center);
}
