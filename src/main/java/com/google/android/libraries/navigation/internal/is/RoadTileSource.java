/*
 * Provides a read-only tile store serving road graph tiles from offline routing data held by the
 * LocalTimeMapper. getTile scales a request to the maximum zoom, loads bytes through a TileLoader
 * run by execute, parses them as a RouteResponse and wraps the result in a RoadGraph. hasTile asks
 * the same data, through a route lookup, whether any legs exist there. Write and invalidate
 * methods throw UnsupportedOperationException, while hasPending, flush and evict do nothing.
 * Subclasses supply isReady.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.apps.gmm.offline.routing.LocalTimeMapper;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.cache.TileCache;
import com.google.android.libraries.navigation.internal.cd.SimpleTileStats;
import com.google.android.libraries.navigation.internal.ce.StartupRegistrar;
import com.google.android.libraries.navigation.internal.directions.DirectionsProtos.RouteResponse;
import com.google.android.libraries.navigation.internal.directions.DirectionsProtos.RouteSegment2;
import com.google.android.libraries.navigation.internal.directions.RouteProtos.Itinerary;
import com.google.android.libraries.navigation.internal.directions.RouteProtos.Route;
import com.google.android.libraries.navigation.internal.directions.RouteProtos.Span;
import com.google.android.libraries.navigation.internal.directions.RouteProtos.Transition;
import com.google.android.libraries.navigation.internal.fa.TileRequestProto.TileRequestMessage;
import com.google.android.libraries.navigation.internal.fa.TileResponseProto;
import com.google.android.libraries.navigation.internal.fa.TileResponseProto.TileResponse;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.message.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.message.ExtensionValue;
import com.google.android.libraries.navigation.internal.message.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.pz.Clock2;
import com.google.android.libraries.navigation.internal.stats.TileStats;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.TileRequestFactory;
import com.google.android.libraries.navigation.internal.style2.TileResult;
import com.google.android.libraries.navigation.internal.style2.TileSession;
import com.google.android.libraries.navigation.internal.tk.TileDataSource;
import com.google.android.libraries.navigation.internal.tk.TileStore;

/**
 * Tile source that reads road graph tiles from offline routing data.
 */
public abstract class RoadTileSource implements TileStore {
  private static final Logger logger =
      Logger.forClassName("com/google/android/libraries/navigation/internal/is/b");
  /**
   * TileLoader passes this name as the cache key to fetchTile.
   */
  public final String cacheKey;
  public final LocalTimeMapper offlineManager;
  /**
   * TileLoader passes this zoom to fetchTile and warmTile, and hasTile uses it as the route count.
   */
  public final int zoomLevel;
  /** True if the data source is loaded. */
  public volatile boolean loaded;
  private final TileDataSource dataSource;
  private final TileCache cache;
  private final TileStats stats;

  /** Creates a new instance. */
  public RoadTileSource(
      LocalTimeMapper offlineManager,
      TileDataSource dataSource,
      int zoomLevel,
      String name,
      ConfigurableMetricSink metricSink,
      Clock2 clock) {
    this.offlineManager = offlineManager;
    this.dataSource = dataSource;
    this.zoomLevel = zoomLevel;
    this.cacheKey = name;

    this.cache = new StartupRegistrar(metricSink, clock);
    this.stats = new SimpleTileStats();
  }

  public abstract boolean isReady();

  @Override
  public final boolean isClosed() {
    return false;
  }

  @Override
  public final void store(TileRequest key, TileResult result) {
    // Writes are not supported, because tiles come only from the offline data.
    throw new UnsupportedOperationException();
  }

  @Override
  public void storeWithKey(
      TileRequest key, String factory, String traffic, int stamp, int delta, int zoomLevel) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void storeResponse(TileResponse response) {
    throw new UnsupportedOperationException();
  }

  private byte[] fetchTileBytes(TileRequest key) {
    int deltaZoom = LocalTimeMapper.MAX_ZOOM - key.zoom;
    // Rejects keys finer than MAX_ZOOM. The shift maps a tile to its top-left descendant at
    // MAX_ZOOM: with a delta of 2, x = 5 becomes 20.
    Checks.checkArgument(deltaZoom >= 0, deltaZoom);
    int x = key.x << deltaZoom;
    int y = key.y << deltaZoom;
    // The loader runs through offlineManager.execute and may set loaded as a side effect.
    return execute(new TileLoader(this, x, y));
  }

  @Override
  public byte[] getTileBytes(TileRequest key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void invalidate(TileRequest key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasPending() {
    return false;
  }

  @Override
  public final void flush() {}

  @Override
  public final boolean evict(TileResult result) {
    return false;
  }

  @Override
  public TileResponseProto.TileResponse buildResponse(TileRequest key) {
    // Returns null when hasTile finds no data, so a full route lookup runs before the response is
    // built.
    return hasTile(key) ? getProto(key) : null;
  }

  private TileResponseProto.TileResponse getProto(TileRequest key) {
    // The response holds only a request built from the road graph store key, the default session
    // and two empty strings.
    TileResponse.Builder response = TileResponse.getDefaultInstance().newBuilder();
    TileRequestMessage request = TileRequestFactory.create(
        RoadGraphConstants.storeKey, TileSession.DEFAULT_SESSION, key, "", "");
    response.setRequest(request);
    return response.build();
  }

  @Override
  public TileResult getTile(TileRequest key) {
    // Without a data source, returns null before any offline call.
    if (dataSource == null) {
      return null;
    }
    byte[] bytes = fetchTileBytes(key);
    if (bytes == null) {
      return null;
    }
    RouteResponse proto;
    try {
      // A parse failure is reported and gives null; an OutOfMemoryError while parsing also gives
      // null instead of propagating.
      proto = RouteResponse.parseFrom(bytes, ExtensionRegistry.getEmptyRegistry());
    } catch (InvalidProtocolBufferException e) {
      Diagnostics.reportException(e);
      return null;
    } catch (OutOfMemoryError e) {
      return null;
    }
    RouteSegment2 summary = proto.getSummary();
    // A non-positive summary duration counts as no tile: the payload is cleared and null is
    // returned.
    if (summary.getDuration() <= 0) {
      summary.clearPayload((ExtensionValue) null);
      return null;
    }
    try {
      // The data source must be a RoadSource or the cast throws ClassCastException; running out of
      // memory while building the graph gives null.
      TileResult tile = new RoadGraph(proto, (RoadSource) dataSource);
      return tile;
    } catch (OutOfMemoryError e) {
      return null;
    }
  }

  @Override
  public boolean hasTile(TileRequest key) {
    // Asks the routing data whether it has any entries for this tile.
    int deltaZoom = LocalTimeMapper.MAX_ZOOM - key.zoom;
    // Uses the same MAX_ZOOM scaling and argument check as fetchTileBytes.
    Checks.checkArgument(deltaZoom >= 0, deltaZoom);
    int x = key.x << deltaZoom;
    int y = key.y << deltaZoom;
    Transition.Builder transition = Transition.getDefaultInstance().newBuilder();
    // The query's origin span holds the scaled x and y, its destination holds x + 1 and y + 1, and
    // its count is this source's zoomLevel.
    transition.setOrigin(Span.getDefaultInstance().newBuilder().setStartIndex(x)
        .setEndIndex(y));
    transition.setDestination(Span.getDefaultInstance().newBuilder().setStartIndex(x + 1).setEndIndex(y + 1));
    Route request = Route.getDefaultInstance().newBuilder().setCount(zoomLevel).addStep(transition).build();
    byte[] response = execute(() -> offlineManager.lookup(request.toByteArray()));
    if (response != null) {
      try {
        Itinerary proto =
            Itinerary.parseFrom(response, ExtensionRegistry.EMPTY_REGISTRY);
        // A tile exists only when the itinerary has at least one leg; a null or unparsable
        // response counts as absent.
        return proto.getLegList().size() > 0;
      } catch (InvalidProtocolBufferException e) {
        Diagnostics.reportException(e);
        return false;
      }
    }
    return false;
  }

  /**
   * Every offline-data call in this class passes through here to offlineManager.execute.
   */
  public final <T> T execute(Supplier<T> callback) {
    return offlineManager.execute(callback);
  }
}
