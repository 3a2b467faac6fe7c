/*
 * Delivers the outcome of one tile fetch back to the TileSpec that started it, carrying the
 * request, session spec and locality flag captured at construction.
 */
package com.google.android.libraries.navigation.internal.tileprep;

import com.google.android.libraries.navigation.internal.style2.TileProvider;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.TileSessionSpec;
import com.google.android.libraries.navigation.internal.tilecache.TileFetchParams;

import java.util.concurrent.Executor;

/**
 * A callback to be used for completing a particular Tile fetch request.
 *
 * <p>This exists so that the code owning this fetch can be notified about this outcome.
 */
final class TileFetchCallback implements TileProvider.Callback {
  private final TileSpec fetcher;
  private final TileRequest tile;
  private final TileFetchParams request;
  private final TileSessionSpec spec;
  private final boolean isLocal;

  public TileFetchCallback(
      TileSpec fetcher,
      TileRequest tile,
      TileFetchParams request,
      TileSessionSpec spec,
      boolean isLocal) {
    this.fetcher = fetcher;
    this.tile = tile;
    this.request = request;
    this.spec = spec;
    this.isLocal = isLocal;
  }

  @Override
  public final void onResult(TileProvider.ProvidedTile glTile) {
    // A non-null tile is handed to TileSpec.onTileFetched through the executor obtained from the
    // fetcher. That work runs wherever the executor schedules it, which need not be the thread
    // delivering the result.
    if (glTile != null) {
      Executor executor = TileSpec.getExecutor(this.fetcher);
      executor.execute(
          () -> {
            TileSpec.onTileFetched(
                fetcher,
                this.tile,
                this.request,
                glTile,
                this.spec,
                this.isLocal);
          });
    } else {
      // A null result counts as a failure and is reported directly on the thread that called
      // onResult, bypassing the executor.
      TileSpec.onTileFetchFailed(
          this.fetcher,
          this.tile,
          this.isLocal);
    }
  }
}
