/*
 * Turns fetched raster or vector tile data into renderable tile entries, wrapping each outcome in
 * a PrepResult instead of letting a runtime exception escape. Both prepare methods hand the actual
 * construction to the injected TilePreparer, passing along the render context, vector builder and
 * render cache fixed at construction. The vector path may first split indoor features off a base
 * tile into extra tiles. It builds the base entry before any of those tiles and reports success
 * only when every entry was built.
 */
package com.google.android.libraries.navigation.internal.tileprep;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.renderer.GlRenderer;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metadata.TileMetadataProto;
import com.google.android.libraries.navigation.internal.style2.ImageTile;
import com.google.android.libraries.navigation.internal.style2.IndoorTileSplitter;
import com.google.android.libraries.navigation.internal.style2.TileProvider;
import com.google.android.libraries.navigation.internal.style2.TileUpdate;
import com.google.android.libraries.navigation.internal.style2.VectorTile;
import com.google.android.libraries.navigation.internal.style2.VectorTileBuilder;
import com.google.android.libraries.navigation.internal.styledline.TileView;
import com.google.android.libraries.navigation.internal.tileowner.TileOwner;
import com.google.android.libraries.navigation.internal.tiles.TileEntry;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.zoom.ZoomLevelProto;

import app.render.RenderContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Prepares tile data for rendering. Handles both vector and raster tile data. */
public class GlTilePrepper {
  private static final Logger2 logger =
      Logger2.create("com/google/android/libraries/navigation/internal/ss/c");
  private final TilePreparer tilePreparer;
  private final RenderContext renderer;
  private final VectorTileBuilder vectorBuilder;
  /**
   * When true, high-zoom base vector tiles are split, and the split-off tiles are returned as
   * indoor entries alongside the base entry.
   */
  private final boolean flattenIndoorTiles;
  private final RenderCache options;

  public GlTilePrepper(RenderContext renderer,
                       TilePreparer tilePreparer,
                       VectorTileBuilder vectorBuilder,
                       boolean flattenIndoorTiles,
                       RenderCache options) {
    this.renderer = renderer;
    this.tilePreparer = tilePreparer;
    this.vectorBuilder = vectorBuilder;
    this.flattenIndoorTiles = flattenIndoorTiles;
    this.options = options;
  }

  /** Prepares the image tile. */
  public final PrepResult prepareImageTile(
      ImageTile imageTile, TileOwner owner, TileView tileView) {
    // Try-with-resources closes the trace section on every exit, including the exception path.
    try (TraceSection traceSection = Trace.beginSection("GLTilePrepper.prepImageTile")) {
      TileEntry tile =
          tilePreparer.createImageTile(imageTile, owner, renderer, tileView, this.options);
      // An empty, non-null indoor list is passed so that isSuccess can return true for raster
      // results.
      return PrepResult.success(tile, ImmutableList.of());
    } catch (RuntimeException e) {
      // Only RuntimeException is turned into a failure result, and the exception is reported
      // before that result is built; an Error still propagates.
      Diagnostics.report(e);
      return PrepResult.failure("exception prepping tile " + e.getMessage());
    }
  }

  /** Prepares the vector tile, splitting off indoor tiles when enabled. */
  public PrepResult prepareVectorTile(
      VectorTile incomingVectorTile,
      TileUpdate tileUpdate,
      TileOwner owner,
      TileProvider.ProvidedTile providerTile) {
    try (TraceSection traceSection = Trace.beginSection("GLTilePrepper.prepVectorTile")) {
      List<VectorTile> indoorTiles = ImmutableList.of();
      VectorTile vectorTile = incomingVectorTile;
      // Splitting runs only when the flag is on, the tile is a GMM_VECTOR_BASE tile and its zoom
      // is at least 17. A zoom 16 base tile, for example, is passed through unsplit and yields no
      // indoor tiles.
      if (flattenIndoorTiles
          && vectorTile.tileType == FieldSpec.GMM_VECTOR_BASE
          && vectorTile.tileKey.coords.zoom >= 17) {
        HashMap<FeatureId, VectorTile> outputTiles = new HashMap<>();
        // The splitter returns the tile that takes the base tile's place from here on, and it
        // fills outputTiles with the split-off tiles keyed by FeatureId.
        vectorTile =
            IndoorTileSplitter.split(
                vectorTile,
                outputTiles);
        // If nothing was split off, indoorTiles stays the empty immutable list, so the later loop
        // does nothing.
        if (!outputTiles.isEmpty()) {
          ArrayList<VectorTile> tiles = new ArrayList<>();
          tiles.addAll(outputTiles.values());
          indoorTiles = tiles;
        }
      }
      // Missing messages fall back to their default instances.
      boolean hasZoom = (incomingVectorTile.getMetadata().presenceBits & 1) != 0;
      // The check reads the unsplit incoming tile. It fails the tile only when the presence bit
      // tested at each of the three metadata levels is set and the stored zoom exceeds 21. A
      // stored zoom of 22 fails and 21 passes, while a tile whose bits are unset passes without
      // its zoom being compared.
      if (hasZoom
          && ((incomingVectorTile.getMetadata().zoomInfo != null
                  ? incomingVectorTile.getMetadata().zoomInfo
                  : TileMetadataProto.ZoomInfo.DEFAULT_INSTANCE)
                      .presenceBits
                  & 16)
              != 0
          && (((incomingVectorTile.getMetadata().zoomInfo != null
                          ? incomingVectorTile.getMetadata().zoomInfo
                          : TileMetadataProto.ZoomInfo.DEFAULT_INSTANCE)
                      .zoomLevel != null
                  ? (incomingVectorTile.getMetadata().zoomInfo != null
                          ? incomingVectorTile.getMetadata().zoomInfo
                          : TileMetadataProto.ZoomInfo.DEFAULT_INSTANCE)
                      .zoomLevel
                  : ZoomLevelProto.DEFAULT_INSTANCE)
                      .presenceBits
                  & 1)
              != 0
          && ((incomingVectorTile.getMetadata().zoomInfo != null
                          ? incomingVectorTile.getMetadata().zoomInfo
                          : TileMetadataProto.ZoomInfo.DEFAULT_INSTANCE)
                      .zoomLevel != null
                  ? (incomingVectorTile.getMetadata().zoomInfo != null
                          ? incomingVectorTile.getMetadata().zoomInfo
                          : TileMetadataProto.ZoomInfo.DEFAULT_INSTANCE)
                      .zoomLevel
                  : ZoomLevelProto.DEFAULT_INSTANCE)
                      .zoom
                  > 21) {
        return PrepResult.failure("tile zoom greater than maximum zoom");
      }
      // The base entry is built before any indoor entry, and the null tile session is passed in
      // the TileSessionSpec position.
      TileEntry tile =
          tilePreparer.createVectorTile(
              vectorTile,
              /* tileSession= */ null,
              tileUpdate,
              providerTile,
              owner,
              renderer,
              vectorBuilder,
              this.options);

      // A null base entry fails the whole call without attempting the indoor tiles.
      if (tile == null) {
        return PrepResult.failure("createFromVectorTile failed");
      }

      boolean success = true;
      ArrayList<TileEntry> successfulTiles = new ArrayList<>();
      // Indoor entries are built in the HashMap's iteration order, so their order in the result is
      // unspecified. The first null entry stops the loop.
      for (VectorTile t : indoorTiles) {
        TileEntry indoorEntry =
            tilePreparer.createVectorTile(
                t,
                /* tileSession= */ null,
                tileUpdate,
                providerTile,
                owner,
                renderer,
                vectorBuilder,
                this.options);
        if (indoorEntry == null) {
          success = false;
          break;
        }
        successfulTiles.add(indoorEntry);
      }
      // On failure, neither the base entry nor any indoor entries already built are returned; only
      // the message reaches the caller.
      if (success) {
        return PrepResult.success(tile, successfulTiles);
      } else {
        return PrepResult.failure("createFromVectorTile failed for indoor tiles");
      }
    } catch (RuntimeException e) {
      // Exceptions thrown by splitting, the zoom check or entry creation all land here and become
      // a failure carrying the exception message.
      Diagnostics.report(e);
      return PrepResult.failure("Runtime exception processing tile " + e.getMessage());
    }
  }

  /**
   * Returns the GL renderer held by the render context given at construction.
   */
  public final GlRenderer getRenderer() {
    return renderer.glRenderer;
  }

  /** Represents a success or failure for a prepareTile call. */
  public static final class PrepResult {
    public final TileEntry tile;
    public final List<TileEntry> indoorTiles;
    /**
     * This is private, so callers must go through isSuccess, which also checks the tile and the
     * indoor list.
     */
    private final boolean success;
    public final String message;

    private PrepResult(boolean success, TileEntry tile, List<TileEntry> indoorTiles, String message) {
      this.success = success;
      this.tile = tile;
      this.indoorTiles = indoorTiles;
      this.message = message;
    }

    /** Prep result failure. */
    public static PrepResult failure(String message) {
      // Failures carry no tile and no indoor list, so isSuccess is false for them.
      return new PrepResult(false, null, null, message);
    }

    /** Prep result success. */
    public static PrepResult success(TileEntry tile, List<TileEntry> indoorTiles) {
      return new PrepResult(true, tile, indoorTiles, "success");
    }

    /**
     * Requires the flag and both payload fields, so a success built with a null tile or a null
     * list still reports false.
     */
    public final boolean isSuccess() {
      return success && tile != null && indoorTiles != null;
    }
  }
}
