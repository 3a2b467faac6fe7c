/*
 * Holds the dependencies shared by every tile build and forwards them to TileEntryFactory,
 * together with the tile data, render context and render cache supplied on each call. Raster and
 * vector entries go through separate factory methods. The vector path needs more of the stored
 * dependencies, including the subscription registry, the indoor flag and the event dispatcher. All
 * fields are final and set once in the constructor.
 */
package com.google.android.libraries.navigation.internal.tileprep;

import core.Clock;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.errors.ExceptionLogger;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.style2.ImageTile;
import com.google.android.libraries.navigation.internal.style2.TileProvider;
import com.google.android.libraries.navigation.internal.style2.TileSessionSpec;
import com.google.android.libraries.navigation.internal.style2.TileUpdate;
import com.google.android.libraries.navigation.internal.style2.VectorTile;
import com.google.android.libraries.navigation.internal.style2.VectorTileBuilder;
import com.google.android.libraries.navigation.internal.styledline.TileView;
import com.google.android.libraries.navigation.internal.subscription.SubscriptionRegistry;
import com.google.android.libraries.navigation.internal.tilecreation.TileEntryFactory;
import com.google.android.libraries.navigation.internal.tileowner.TileOwner;
import com.google.android.libraries.navigation.internal.tiles.TileEntry;

import app.render.RenderContext;

/** Creates tile entries from various types of tile sources */
public final class TilePreparer {
  private final MapEventDispatcher tileFactory;
  private final ConfigurableMetricSink mapConfig;
  private final ExceptionLogger exceptionLogger;
  private final Resources resources;
  private final TileProvider tileBuilder;
  private final Supplier<Boolean> enabledFlag;
  private final Clock timer;
  /**
   * This is passed only to the vector factory; raster entries never receive it.
   */
  private final boolean useIndoorTiles;
  /**
   * The provider is resolved with get() on each vector build rather than once at construction.
   */
  private final Provider<SubscriptionRegistry> tileCacheRef;
  private final boolean useDefaultStyles;

  public TilePreparer(
      MapEventDispatcher tileFactory,
      ConfigurableMetricSink mapConfig,
      ExceptionLogger exceptionLogger,
      Resources resources,
      TileProvider tileBuilder,
      Supplier<Boolean> enabledFlag,
      Clock timer,
      boolean useIndoorTiles,
      Provider<SubscriptionRegistry> tileCacheRef,
      boolean useDefaultStyles) {
    this.tileFactory = tileFactory;
    this.mapConfig = mapConfig;
    this.exceptionLogger = exceptionLogger;
    this.resources = resources;
    this.tileBuilder = tileBuilder;
    this.enabledFlag = enabledFlag;
    this.timer = timer;
    this.useIndoorTiles = useIndoorTiles;
    this.tileCacheRef = tileCacheRef;
    this.useDefaultStyles = useDefaultStyles;
  }

  /** Creates a tile entry from raster data. */
  public final TileEntry createImageTile(
      ImageTile imageTile,
      TileOwner owner,
      RenderContext renderer,
      TileView tileView,
      RenderCache renderCache) {

    // Image entries receive only the exception logger, resources, enabled flag, clock and
    // default-style flag from the stored dependencies. The arguments are positional, so any change
    // here must keep the factory's parameter order.
    return TileEntryFactory.createImageEntry(
        exceptionLogger, imageTile, owner, renderer, resources,
        tileView, enabledFlag, renderCache, timer, useDefaultStyles);
  }

  /** Creates a tile entry from vector data. */
  public final TileEntry createVectorTile(
      VectorTile vectorTile,
      TileSessionSpec tileSession,
      TileUpdate tileUpdate,
      TileProvider.ProvidedTile providerTile,
      TileOwner owner,
      RenderContext renderer,
      VectorTileBuilder vectorBuilder,
      RenderCache renderCache) {
    // The stored fields are interleaved with the call's arguments in the factory's positional
    // order. Because useIndoorTiles and useDefaultStyles are both booleans, swapping them would
    // still compile but would change behavior. The tileSession argument is passed through
    // unchanged, and GlTilePrepper supplies null for it.
    return TileEntryFactory.createVectorEntry(
        vectorTile,
        tileSession,
        tileUpdate,
        owner,
        renderer,
        tileFactory,
        mapConfig,
        exceptionLogger,
        resources,
        tileBuilder,
        providerTile,
        vectorBuilder,
        enabledFlag,
        renderCache,
        timer,
        useIndoorTiles,
        tileCacheRef.get(),
        useDefaultStyles);
  }
}
