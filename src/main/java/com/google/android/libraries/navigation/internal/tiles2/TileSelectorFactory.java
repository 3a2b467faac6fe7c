package com.google.android.libraries.navigation.internal.tiles2;

import com.google.android.libraries.navigation.internal.styling.FieldSpec;

/**
 * Provides a TileSource for the provided environment.
 */
public interface TileSelectorFactory {

  /**
   * In the default factory, preferredSize is used only when adaptiveMode is true.
   */
  TileSource createTileSelector(FieldSpec context, int preferredSize, boolean adaptiveMode);
}
