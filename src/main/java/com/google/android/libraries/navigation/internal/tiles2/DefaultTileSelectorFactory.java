/*
 * Builds the selector that matches the requested mode. In adaptive mode preferredSize becomes the
 * split threshold, and otherwise it is ignored. configProvider is called on each creation, so each
 * selector keeps the FocusConfig current at that moment.
 */
package com.google.android.libraries.navigation.internal.tiles2;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.style2.FocusConfig;

/**
 * Default implementation of a TileSelectorFactory.
 */
public final class DefaultTileSelectorFactory implements TileSelectorFactory {

  private final Supplier<FocusConfig> configProvider;

  public DefaultTileSelectorFactory(Supplier<FocusConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public final TileSource createTileSelector(
      FieldSpec context, int preferredSize, boolean adaptiveMode) {
    return adaptiveMode
        ? new AdaptiveTileSelector(context, preferredSize, configProvider.get())
        : new ViewportTileSelector(context, configProvider.get());
  }
}
