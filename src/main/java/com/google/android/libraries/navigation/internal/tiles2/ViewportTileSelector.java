/*
 * Picks the tiles that cover the viewport at the zoom level mapped from the camera zoom.
 * selectTiles returns the previous selection when the state object and level are unchanged. With
 * zero tilt and bearing, it also reuses the selection when view corners 0 and 2 still pass
 * rectFilter. Otherwise it covers the view bounds, keeping only tiles that intersect the view quad
 * when the camera is tilted or rotated. It then sorts by distance and stores the result in
 * selectedTiles, and version rises only when a tile not in the previous selection appears.
 */
package com.google.android.libraries.navigation.internal.tiles2;

import geometry.Rectangle;
import geometry.SkippedWarning;
import geometry.ViewQuad;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.camera.CameraSettings;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.ZoomMapper;
import com.google.android.libraries.navigation.internal.style2.FocusConfig;

import render.ViewState;

import java.util.LinkedHashSet;
import java.util.List;

/** Tile scheduler for tiles to display in viewport-aligned space. */
public final class ViewportTileSelector extends BaseTileSelector {

  private final LinkedHashSet<TileRequest> selectedTiles = new LinkedHashSet<>();
  private final SkippedWarning rectFilter = new SkippedWarning(new Rectangle(new LatLng2(), new LatLng2()));
  /**
   * -1 marks that no fast-path zoom or level has been recorded yet.
   */
  private float lastZoom = -1;
  private int lastZoomLevel = -1;

  private final Rectangle scratchRect = new Rectangle(new LatLng2(), new LatLng2());

  public ViewportTileSelector(FieldSpec context, FocusConfig config) {
    super(context, config);
  }

  private int zoomLevelFor(float zoom, LatLng2 rotateOrigin) {
    final ZoomMapper mapper = config.zoomMapperFor(rotateOrigin, context);
    // Without a mapper the zoom is truncated, so 14.7 becomes level 14.
    return mapper != null ? mapper.levelForZoom(zoom) : (int) zoom;
  }

  private void updateSelection(List<TileRequest> tiles) {
    // version is bumped only when a new tile appears, so an empty or subset result keeps the old
    // version.
    if (!containsAllSelected(tiles)) {
      version++;
    }
    selectedTiles.clear();
    selectedTiles.addAll(tiles);
  }

  private boolean containsAllSelected(List<TileRequest> tiles) {
    final int size = tiles.size();
    for (int i = 0; i < size; i++) {
      if (!selectedTiles.contains(tiles.get(i))) {
        return false;
      }
    }
    return true;
  }

  private boolean hasSelection() {
    return !selectedTiles.isEmpty();
  }

  private long returnSelection(List<TileRequest> result) {
    // selectedTiles keeps insertion order, which is the distance order from the last computed
    // pass.
    result.addAll(selectedTiles);
    return version;
  }

  @Override
  public final synchronized long selectTiles(MapModel request, List<TileRequest> result) {
    result.clear();

    final ViewState state = request.getState();
    final boolean hasSelectedTiles = hasSelection();
    final CameraSettings camera = state.camera;
    final LatLng2 rotateOrigin = new LatLng2(state.originX, state.originY, state.originZ);
    final int zoomLevel = zoomLevelFor(camera.zoom, rotateOrigin);
    // The state is compared by identity, and the level must also match, because it depends on the
    // mapper at the origin.
    if (hasSelectedTiles && state == lastState && zoomLevel == lastZoomLevel) {
      return returnSelection(result);
    }
    final ViewQuad rect = state.viewQuad;
    boolean accepted;
    if (camera.tilt == 0 && camera.bearing == 0) {
      // Fast path for when orientation is zero.
      if (hasSelectedTiles
          && lastZoom == camera.zoom
          && lastZoomLevel == zoomLevel
          && rectFilter.contains(rect.corners[0])
          && rectFilter.contains(rect.corners[2])) {
        return returnSelection(result);
      }
      // rectFilter is passed to coverRect here and tested by the contains checks on later
      // fast-path calls.
      accepted = TileRequest.coverRect(rect.bounds, zoomLevel, result, rectFilter);
      lastZoom = camera.zoom;
    } else {
      // Regular path: keep only the tiles whose bounds intersect the view.
      accepted = TileRequest.coverRect(rect.bounds, zoomLevel, result, null);
      filterByViewport(rect, result);
      // -1 stops the next fast-path check from matching the zoom of a tilted or rotated view.
      lastZoom = -1;
    }
    if (!accepted) {
      // A rejected cover is only logged, and whatever the result list holds is still used.
      Diagnostics.logFormatted(
          "Excessive tile coordinate count from rect %s and %s", rect.bounds, camera);
    }
    sortByDistance(result, camera.target);
    // Sorting before this call means selectedTiles, and every cached return, stay in distance
    // order.
    updateSelection(result);
    lastState = state;
    lastZoomLevel = zoomLevel;
    return version;
  }

  private void filterByViewport(ViewQuad screen, List<TileRequest> result) {
    int size = result.size();
    int write = 0;
    // Compacts kept tiles to the front in their original order. The tail is then removed from the
    // end, so nothing shifts. For example, keeping indices 2 and 4 of 5 gives write=2, and indices
    // 4, 3 and 2 are removed.
    for (int i = 0; i < size; i++) {
      TileRequest id = result.get(i);
      id.fillRect(scratchRect);
      if (screen.intersects(scratchRect)) {
        result.set(write, id);
        write++;
      }
    }
    for (int i = size - 1; i >= write; i--) {
      result.remove(i);
    }
  }
}
