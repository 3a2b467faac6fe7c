/*
 * Road graph tile request that writes fetched payloads into a RoadTileSource and reports to a
 * TileStateListener which request ids need retrying. begin turns the shared paint modifier on only
 * while the storage is not yet loaded. load goes through the base class's network path only when
 * isActive holds; otherwise it loads with network disabled. decode records an OK payload, clears
 * the retry flag and looks up a result only for uncached states with params present, while onError
 * marks the id for retry on NOT_FOUND.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.deferred.Lazy;
import com.google.android.libraries.navigation.internal.format.TileFormat;
import com.google.android.libraries.navigation.internal.geometry.TileExpiryConfig;
import com.google.android.libraries.navigation.internal.geometry.TileRequestKey;
import com.google.android.libraries.navigation.internal.graph.GraphSource;
import com.google.android.libraries.navigation.internal.util.TimeSnapshot;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.style2.TileOutcome;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.TileSession;
import com.google.android.libraries.navigation.internal.styletables.BaseTileRequest;
import com.google.android.libraries.navigation.internal.styletables.TileConfig;
import com.google.android.libraries.navigation.internal.styletables.TileFetchPolicy;
import com.google.android.libraries.navigation.internal.styletables.TileRequestState;
import com.google.android.libraries.navigation.internal.styling.ExportResponse;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.tile.PaintNetworkTileFetcher;
import com.google.android.libraries.navigation.internal.tile.RoadGraphPaintModifier;
import com.google.android.libraries.navigation.internal.tile.TileResult;
import com.google.android.libraries.navigation.internal.tilesource.TileErrorHandler;
import com.google.android.libraries.navigation.internal.tilesource.TileResolver;
import com.google.android.libraries.navigation.internal.tilesource.TileSourceProvider;

import java.io.IOException;

/** Road graph tile request backed by a {@link RoadTileSource}. */
public final class RoadGraphRequest extends BaseTileRequest implements SegmentVisitor, RoadGraphConstants {
  /**
   * Key under which this request reports to activeTracker; isActive also compares it with
   * activeTracker.getSize().
   */
  private final int requestId;
  private final RoutingParams params;
  private final RoadTileSource storage;
  private final TileStateListener activeTracker;
  private final RoadGraphPaintModifier guard;
  /**
   * Read once from storage.isReady() in the constructor; when true, isActive is always false, so
   * loads never take the base class's network path.
   */
  private final boolean cacheable;

  public RoadGraphRequest(
      int requestId,
      TileSourceProvider tileSourceProvider,
      RoutingParams params,
      RoadTileSource roadTileSource,
      TileStateListener stateListener,
      PaintNetworkTileFetcher paintFetcher,
      RoadGraphPaintModifier paintModifier,
      TileExpiryConfig expiryConfig,
      ConfigurableMetricSink metricSink,
      Lazy<GraphSource> graphProvider,
      Runnable onReady,
      Clock2 clock,
      ExecutorSource executors,
      ScheduledExecutor primaryExecutor,
      ScheduledExecutor backgroundExecutor,
      TileConfig cacheBackend) {
    // checkNotNull makes a null expiryConfig fail here, before the base class is built. The
    // decoder passed is UnsupportedRouteHandler, which only reports an error if it is ever asked
    // to decode.
    super(
        new TileRequestKey(Checks.checkNotNull(expiryConfig).keyFor(roadGraphType), roadGraphType),
        TileSession.DEFAULT,
        tileSourceProvider,
        new UnsupportedRouteHandler(),
        /* tileMetadataParser= */ null,
        paintFetcher,
        expiryConfig,
        metricSink,
        graphProvider,
        onReady,
        clock,
        primaryExecutor,
        backgroundExecutor,
        requestId,
        cacheBackend,
        new TileFetchPolicy(clock, roadGraphType));
    this.requestId = requestId;
    this.params = params;
    storage = roadTileSource;
    activeTracker = stateListener;
    cacheable = storage.isReady();
    guard = paintModifier;
  }

  @Override
  public TileOutcome decode(TileRequestState requestState, TileResult result, TimeSnapshot speed)
      throws IOException {
    // A non-OK status returns null without touching storage or the tracker, so a retry flag set
    // earlier by onError stays set.
    if (result.tileStyle != ExportResponse.Status2.STATUS_OK) {
      return null;
    }
    return storeAndLookup(requestState, result.tileInfo.payload.toByteArray(), speed);
  }

  private TileOutcome storeAndLookup(
      TileRequestState requestState, byte[] payload, TimeSnapshot speed) {
    // Clears the retry flag before recording; with RouteCacheManager as tracker this removes the
    // id from its retry set and may reset the backoff.
    activeTracker.setEnabledAt(requestId, /*enabled=*/ false);
    TileRequest key = requestState.getTileRequest();
    // A null payload skips recording but still clears the flag and can still reach the lookup
    // below.
    if (payload != null) {
      TileFormat.Kind kind = TileFormat.Kind.DEFAULT;
      storage.record(kind, payload, speed);
    }

    // Lookup happens only for a state that is not cached and only when params were supplied; every
    // other case returns null.
    if (!requestState.isCached() && params != null) {
      return storage.lookup(key);
    }
    return null;
  }

  @Override
  public TileOutcome resolve(TileResolver resolver, TileRequest key) {
    // Delegates only when the resolver accepts the key, so an unsupported key yields null rather
    // than an exception.
    if (resolver.canResolve(key)) {
      return resolver.resolve(key);
    }
    return null;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public int estimateSize(float v) {
    return 0;
  }

  @Override
  public void begin(TileRequestState requestState) {
    // Set before super.begin so the request starts with the modifier matching the storage's loaded
    // state at that moment.
    guard.setEnabled(!storage.loaded);
    super.begin(requestState);
  }

  @Override
  public void onError(TileRequestState requestState, RpcStatus error) {
    super.onError(requestState, error);
    // Only NOT_FOUND flags the id for retry; other errors are handled by the base class alone.
    if (error.equals(RpcStatus.NOT_FOUND)) {
      activeTracker.setEnabledAt(requestId, true);
    }
  }

  @Override
  public void load(TileRequest key) {
    // Loads without an explicit handler use RoadGraphRefreshHandler.INSTANCE.
    load(key, RoadGraphRefreshHandler.INSTANCE);
  }

  @Override
  public void load(TileRequest key, TileErrorHandler handler) {
    // An active request loads through the base class; an inactive one uses the three-argument
    // overload with network set to false.
    if (this.isActive()) {
      super.load(key, handler);
    } else {
      load(key, handler, /*network=*/ false);
    }
  }

  /**
   * Example: if the tracker's getSize() returns 12 and maxZoom differs from 12, request id 12 is
   * active and id 13 is not; a cacheable request is never active.
   */
  private boolean isActive() {
    if (cacheable) return false;
    return requestId != maxZoom && requestId == activeTracker.getSize();
  }

  public static void warmUp() {}
}
