package com.google.android.libraries.navigation.internal.tilecache;

import core.TileKey;

import com.google.android.libraries.navigation.internal.style2.TileSession;
import com.google.android.libraries.navigation.internal.style2.TileUpdate;
import com.google.android.libraries.navigation.internal.tileowner.TileOwner;

/** Parameters for fetching a tile. */
public abstract class TileFetchParams {

  /** Returns these parameters for the given tile key. */
  public final TileFetchParams toRequest(TileKey tile) {
    // Keeps spec, source, owner and zoom from this instance and replaces only the tile key.
    return create(tile, getSpec(), getSource(), getOwner(), getZoom());
  }

  /** Returns key for tile. */
  public abstract TileKey getKey();

  /** Returns tile fetch request specification. */
  public abstract TileSession getSpec();

  /** Returns the owner of this fetch. */
  public abstract TileOwner getOwner();

  /** Returns zoom level this tile represents. */
  public abstract Integer getZoom();

  /** Returns the tile update source. */
  public abstract TileUpdate getSource();

  public static TileFetchParams create(TileKey tile, TileSession spec, TileUpdate source, TileOwner owner, Integer zoom) {
    // The generated constructor takes owner before source, unlike this method's parameter order;
    // keep that order when editing either side.
    return new AutoValue_TileFetchParams(tile, spec, owner, zoom, source);
  }

  /**
   * Redeclared abstract so the generated value class must supply hashCode.
   */
  @Override
  public abstract int hashCode();
}
