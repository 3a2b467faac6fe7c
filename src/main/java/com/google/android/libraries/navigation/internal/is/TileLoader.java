/*
 * Fetches one tile's bytes from the owner's offline data at max-zoom coordinates, passing the
 * default locale, cache key and zoom. It records in the owner's loaded flag whether that data is
 * available. RoadTileSource runs it through execute.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.apps.gmm.jni.util.NativeException;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.status.ErrorCode;

import java.util.Locale;

final class TileLoader implements Supplier<byte[]> {
  private final int tileX;
  private final int tileY;
  private final RoadTileSource owner;

  public TileLoader(RoadTileSource owner, int tileX, int tileY) {
    this.owner = owner;
    this.tileX = tileX;
    this.tileY = tileY;
  }

  private final byte[] loadTile() {
    Locale localeUsed = Locale.getDefault();
    byte[] tile =
        owner.offlineManager.fetchTile(
            localeUsed.toString(), owner.cacheKey, tileX, tileY, owner.zoomLevel);
    if (tile != null) {
      // Any returned bytes mark the source loaded.
      owner.loaded = true;
    } else {
      try {
        // With no bytes, the zoom is warmed; if that succeeds, the source counts as loaded even
        // though null is returned.
        owner.offlineManager.warmTile(owner.zoomLevel);
        owner.loaded = true;
      } catch (NativeException e) {
        // NOT_FOUND clears loaded, while any other native error propagates out of get.
        if (e.code.equals(ErrorCode.NOT_FOUND)) {
          // Not available in data pack.
          owner.loaded = false;
        } else {
          throw e;
        }
      }
    }
    return tile;
  }

  @Override
  public final byte[] get() {
    return loadTile();
  }
}
