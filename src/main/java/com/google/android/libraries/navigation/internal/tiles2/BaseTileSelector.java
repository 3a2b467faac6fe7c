/*
 * Shared base for the tile selectors. It holds the version counter and lastState, which subclasses
 * update inside their synchronized selectTiles. Each tile-level question goes through the
 * ZoomMapper that config returns for a position: getChildTiles splits a tile down to the mapper's
 * child level, and getTileAtLevel moves a tile to the mapped level. sortByDistance reuses one
 * comparator instance, setting its center before each sort.
 */
package com.google.android.libraries.navigation.internal.tiles2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.ZoomMapper;
import com.google.android.libraries.navigation.internal.style2.FocusConfig;

import render.ViewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Base tile scheduler for tiles to display in viewport. */
public abstract class BaseTileSelector implements TileSource {

  public long version = 0;

  private final TileDistanceComparator distanceComparator = new TileDistanceComparator();
  public ViewState lastState = null;
  public FocusConfig config;

  public final FieldSpec context;

  public BaseTileSelector(FieldSpec context, FocusConfig config) {
    super();
    this.context = context;
    this.config = config;
  }

  @Override
  public final float getScale(LatLng2 point) {
    // The mapper lookup and ensureLoaded run for their effects only, and the returned value is the
    // constant 22 for any point.
    getZoomMapper(point);
    ZoomMapper.ensureLoaded();
    return 22.0F;
  }

  public final ZoomMapper getZoomMapper(LatLng2 point) {
    return config.zoomMapperFor(point, context);
  }

  @Override
  public final List<TileRequest> getChildTiles(TileRequest tileId, LatLng2 center) {
    List<TileRequest> list = new ArrayList<>();
    int levelId = getZoomMapper(center).childLevel(tileId.zoom);
    // A negative child level means there is no finer level, so the caller gets an empty list.
    if (levelId < 0) {
      return list;
    }

    // Each axis splits into 2^shift children, listed row by row. Going from zoom 10 to level 12
    // gives shift 2, so 16 tiles with x from x<<2 to (x<<2)+3.
    int shift = levelId - tileId.zoom;
    int size = 1 << shift;
    for (int i = 0; i < size; i++) {
      for (int j = 0; j < size; j++) {
        list.add(
            new TileRequest(
                levelId, (tileId.x << shift) + j, (tileId.y << shift) + i, tileId.levelId));
      }
    }
    return list;
  }

  @Override
  public final TileRequest getTileAtLevel(TileRequest tileId, LatLng2 center) {
    int levelId = getZoomMapper(center).mappedLevel(tileId.zoom);
    // A negative mapped level yields null, and TileSelectionUtil.mapTiles drops such tiles.
    if (levelId < 0) {
      return null;
    } else {
      return tileId.atZoom(levelId);
    }
  }

  public final void sortByDistance(List<TileRequest> result, LatLng2 center) {
    // Lists of 0 or 1 tiles are left as is. Otherwise the shared comparator is re-centered first,
    // because it keeps the center between sorts.
    if (result.size() > 1) {
      distanceComparator.setCenter(center);
      Collections.sort(result, distanceComparator);
    }
  }
}
