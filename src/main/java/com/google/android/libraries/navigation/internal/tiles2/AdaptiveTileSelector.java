/*
 * Picks tiles by splitting them until each one's projected size falls within a threshold.
 * selectTiles estimates a starting zoom level from the view outline and covers the view bounds at
 * that level. It then passes each tile to addTileRecursive, which splits tiles into children while
 * their projected size exceeds thresholdSq. selectTiles sets request, viewBounds and cosLat before
 * the recursion reads them, so addTileRecursive is only valid inside a selectTiles call. lastTiles
 * holds the previous result, and version is bumped at most once per pass, when the first tile not
 * in that result is added.
 */
package com.google.android.libraries.navigation.internal.tiles2;

import geometry.ViewQuad;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.camera2.MatrixUtils;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.FocusConfig;

import render.ViewState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Tile scheduler that subdivides tiles until their projected size is within a threshold. */
public final class AdaptiveTileSelector extends BaseTileSelector {

  private final Set<TileRequest> lastTiles = new HashSet<>();

  private MapModel request;
  private ViewQuad viewBounds;
  private float cosLat;
  private final LatLng2 scratchPoint = new LatLng2();
  private final float thresholdSq;
  private boolean newTileFound = true;

  public AdaptiveTileSelector(FieldSpec context, int threshold, FocusConfig config) {
    super(context, config);
    // The square is computed in int and then stored as a float, so a threshold of 256 gives 65536.
    // addTileRecursive compares this against the rounded squared size.
    thresholdSq = threshold * threshold;
  }

  @Override
  public final synchronized long selectTiles(MapModel request, List<TileRequest> dest) {
    dest.clear();
    final ViewState state = request.getState();
    // The state is compared by identity. A cache hit copies lastTiles in HashSet iteration order,
    // so this path does not sort by distance.
    if (state == lastState && hasLastTiles()) {
      dest.addAll(lastTiles);
      return version;
    }

    // Re-arms noteNewTile so the first unseen tile in this pass bumps version once.
    newTileFound = true;
    viewBounds = request.getViewBounds();
    // Takes the length of the outline edge from vertex 3 to vertex 2, which zoomLevelForScale
    // turns into a starting scale.
    float halfW =
        viewBounds.outline.vertices[3].distanceTo(viewBounds.outline.vertices[2]);
    float scale =
        MatrixUtils.zoomLevelForScale(request, halfW, request.getTileScale());
    final int z = getZoomMapper(request.getRotateOrigin()).levelForZoom(scale);
    this.request = request;
    // degrees to radians
    this.cosLat = (float) Math.cos(request.getCamera().tilt * 0.017453292519943295);
    List<TileRequest> initial = new ArrayList<>();
    // The starting tiles come from the unfiltered cover. The loop below passes checkRect false, so
    // these tiles skip the intersection test, and only their children are tested.
    TileRequest.coverRect(viewBounds.bounds, z, initial, null);
    for (int i = 0; i < initial.size(); i++) {
      addTileRecursive(dest, initial.get(i), request.getRotateOrigin(), false);
    }
    // lastTiles must be refilled after the recursion, because noteNewTile compares against the
    // previous pass's set.
    lastTiles.clear();
    lastTiles.addAll(dest);

    sortByDistance(dest, request.getCamera().target);
    lastState = state;
    return version;
  }

  private void addTileRecursive(
      List<TileRequest> result, TileRequest tileId, LatLng2 rotateOrigin, boolean checkRect) {
    Checks.checkNotNull(viewBounds);
    if (checkRect && !viewBounds.intersects(tileId.getRect())) {
      return;
    }

    Checks.checkNotNull(request);
    int depth = tileId.zoom;
    // 512*1024*1024 is 2^29, shifted right by the zoom to give half a tile edge in world units. At
    // zoom 10 that is 524288, so scratchPoint is the tile center.
    int halfW = 512 * 1024 * 1024 >> depth;
    scratchPoint.set(tileId.worldX + halfW, tileId.worldY + halfW);
    float scale = request.depthAt(scratchPoint, true);
    float dx = Math.round(MatrixUtils.scaleFactor(request, halfW * 2, scale));
    // The tile splits when cosLat times its squared projected edge, rounded, exceeds thresholdSq
    // and the zoom is below 30. For example, with dx 300, cosLat 1 and threshold 256, 90000 >
    // 65536, so it splits.
    int distSq = Math.round(cosLat * dx * dx);
    if (distSq > thresholdSq && depth < 30) {
      List<TileRequest> tmp = getChildTiles(tileId, rotateOrigin);
      // An empty list means the zoom mapper has no child level, so the oversized tile is kept as
      // is.
      if (!tmp.isEmpty()) {
        for (TileRequest c : tmp) {
          addTileRecursive(result, c, rotateOrigin, true);
        }
      } else {
        result.add(tileId);
        noteNewTile(tileId);
      }
    } else {
      result.add(tileId);
      noteNewTile(tileId);
    }
  }

  /**
   * Only the first tile missing from lastTiles bumps version. A pass that only drops tiles keeps
   * the same version.
   */
  private void noteNewTile(TileRequest tileId) {
    if (newTileFound && !lastTiles.contains(tileId)) {
      newTileFound = false;
      version++;
    }
  }

  private boolean hasLastTiles() {
    return !lastTiles.isEmpty();
  }
}
