/*
 * Picks a small set of covering tiles, at most 8, from a source tile collection.
 * selectCoveringTiles maps tiles through TileSource.getTileAtLevel again on each loop pass, adds
 * them to the result at stage breakpoints, and merges in four corner tiles of the source's
 * bounding box once. It widens sets of two tiles or fewer with their neighbors. x coordinates wrap
 * around the level, and y coordinates are clipped.
 */
package com.google.android.libraries.navigation.internal.tiles2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.collect.LinkedSets;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.sd.LevelId;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Utility class for filtering tile selection from a TileSource */
public final class TileSelectionUtil {
  /**
   * Returns the remaining budget, counting only tiles that were actually new. For example, with
   * count 3, tiles {a,b,c,d} and b already present, it adds a, c and d and returns 0.
   */
  private static int addUpToCount(
          Set<TileRequest> tiles, Set<TileRequest> target, int count) {
    for (TileRequest tile : tiles) {
      if (count == 0) {
        break;
      }
      if (target.add(tile)) {
        count--;
      }
    }
    return count;
  }

  private static Set<TileRequest> computeWrappedTiles(Set<TileRequest> tiles) {
    Set<TileRequest> wrapped = new LinkedHashSet<>();
    if (tiles.isEmpty()) {
      return wrapped;
    }

    // Every tile is assumed to share the first tile's zoom and levelId.
    TileRequest reference = tiles.iterator().next();
    int levelId = reference.zoom;
    int levelSize = 1 << levelId;
    int mask = levelSize - 1;
    int halfSize = levelSize >> 1;

    int xmin = reference.x;
    for (TileRequest tile : tiles) {
      xmin = Math.min(xmin, tile.x);
    }
    // tiles spread over at least half the level are treated as wrapping around in x
    boolean wrapRegion = false;
    for (TileRequest tile : tiles) {
      if ((tile.x - xmin) >= halfSize) {
        wrapRegion = true;
        break;
      }
    }

    // Worked case: at level 3, size 8 and half 4, tiles at x 0 and x 7 differ by at least 4, so x
    // 0 maps to 8. The min is 7 and the max is 8, and the corners land at x 7 and 8&7=0.
    int minXWrapped = levelSize;
    int maxXWrapped = 0;
    int minY = levelSize;
    int maxY = 0;
    // find bounds of usable tiles via wrapped coordinates
    for (TileRequest tile : tiles) {
      int mappedX = tile.x;
      if (wrapRegion && mappedX < halfSize) {
        mappedX += levelSize;
      }
      minXWrapped = Math.min(minXWrapped, mappedX);
      maxXWrapped = Math.max(maxXWrapped, mappedX);
      minY = Math.min(minY, tile.y);
      maxY = Math.max(maxY, tile.y);
    }

    // add the four corner tiles of the bounds
    LevelId id = reference.levelId;
    // Up to four corners are produced, and matching corners collapse in the set.
    wrapped.add(new TileRequest(levelId, minXWrapped & mask, minY, id));
    wrapped.add(new TileRequest(levelId, minXWrapped & mask, maxY, id));

    int ceil = maxXWrapped & mask;
    wrapped.add(new TileRequest(levelId, ceil, minY, id));
    wrapped.add(new TileRequest(levelId, ceil, maxY, id));
    return wrapped;
  }

  public static LinkedHashSet<TileRequest> selectCoveringTiles(
          TileSource source, int maxLevelDepth, Collection<TileRequest> src, LatLng2 origin, int maxTiles) {
    // A maxTiles outside 0..8 becomes 8. A maxTiles of 0 stays 0, which skips the loop and returns
    // an empty set.
    if (maxTiles < 0 || maxTiles > 8) {
      maxTiles = 8;
    }

    Set<TileRequest> desired = LinkedSets.copyOf(src);
    // The fallback corners come from the unmapped source tiles and are mapped separately below.
    Set<TileRequest> fallback = computeWrappedTiles(desired);

    Set<TileRequest> mapped = mapTiles(source, desired, origin);
    Set<TileRequest> mappedWrap = mapTiles(source, fallback, origin);
    LinkedHashSet<TileRequest> ret = new LinkedHashSet<>();
    int level = 1;
    int stage = 0;

    while (!mapped.isEmpty() && maxTiles > 0 && level <= maxLevelDepth && stage < 3) {
      // add tiles to set at breakpoints
      TileRequest tile = mapped.iterator().next();
      // Only the first tile's zoom is checked. Above 13 nothing is added on this pass.
      if (tile.zoom <= 13) {
        // The breakpoints are: a set of at most 2 tiles at stage 0, level 4 or more below stage 2,
        // and level 6 or more below stage 3. stage only advances when tiles were actually added.
        boolean newStage =
                (stage <= 0 && (mapped.size() <= 2))
                        || (stage < 2 && (level >= 4))
                        || (stage < 3 && (level >= 6));
        if (newStage) {
          int newMax = addUpToCount(mapped, ret, maxTiles);
          if (maxTiles != newMax) {
            stage++;
          }
          maxTiles = newMax;
        }
      }
      // switch to automatic generated tiles
      if ((mappedWrap != null) && ((mapped.size() <= 2) || (level >= 3))) {
        mapped.addAll(mappedWrap);
        mappedWrap = null;
      }

      // expand out sets
      if (mapped.size() <= 2) {
        mapped = expandNeighbors(mapped);
      }
      if (mappedWrap != null) {
        mappedWrap = mapTiles(source, mappedWrap, origin);
      }
      // Remapping each pass drops tiles that have no mapped level, which can empty the set and end
      // the loop.
      mapped = mapTiles(source, mapped, origin);
      level++;
    }
    return ret;
  }

  private static Set<TileRequest> expandNeighbors(Set<TileRequest> src) {
    Set<TileRequest> dest = new LinkedHashSet<>();
    for (TileRequest tile : src) {
      int level = tile.zoom;
      int levelSize = 1 << level;
      int mask = levelSize - 1;
      // Adds the 3x3 block around each tile, wrapping x and skipping y outside the level. At level
      // 2, tile (0,0) gives x in {3,0,1} and y in {0,1}, which is 6 tiles.
      for (int dx = -1; dx <= 1; dx++) {
        for (int dy = -1; dy <= 1; dy++) {
          int y = tile.y + dy;
          if (y < 0 || y >= levelSize) {
            continue;
          }
          dest.add(new TileRequest(tile.zoom, (tile.x + dx + levelSize) & mask, y, tile.levelId));
        }
      }
    }
    return dest;
  }

  private static Set<TileRequest> mapTiles(
      TileSource source, Set<TileRequest> tiles, LatLng2 center) {
    Set<TileRequest> ret = new LinkedHashSet<>();
    // Null mappings are dropped, and tiles that map to the same tile collapse.
    for (TileRequest tile : tiles) {
      TileRequest tmp = source.getTileAtLevel(tile, center);
      if (tmp != null) {
        ret.add(tmp);
      }
    }
    return ret;
  }
}
