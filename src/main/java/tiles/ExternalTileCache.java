/*
 * Serves tiles from a native cache and never writes to it. Each tile read calls readNativeBytes
 * under the object lock, then decodes the bytes into an a_3 entry through ap_2.b with a registry
 * from ae_2.a(). A missing byte array or a bd_2 thrown while decoding yields null or false instead
 * of an exception. b(bw) goes furthest: it builds a tile from the entry, passes it with the
 * payload to the unpacker, records stats and logs the outcome. The write and hook methods have
 * empty bodies, and every access to nativeCache happens inside synchronized(this).
 */
package tiles;

import store.TileStore;
import store.TileTimeCalculator;

import com.google.android.libraries.geo.mapcore.api.model.aw;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.afo.ae_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.bd_2;
import com.google.android.libraries.navigation.internal.ez.a_2.a_3;
import com.google.android.libraries.navigation.internal.fa.e;
import com.google.android.libraries.navigation.internal.clearcut.ar;
import com.google.android.libraries.navigation.internal.style2.bw;
import com.google.android.libraries.navigation.internal.style2.bx;
import com.google.android.libraries.navigation.internal.style2.by;
import com.google.android.libraries.navigation.internal.style2.ca_2;
import com.google.android.libraries.navigation.internal.style2.cc_2;
import com.google.android.libraries.navigation.internal.style2.cf_2;
import com.google.android.libraries.navigation.internal.tk.f_2;

import java.util.Objects;
import java.util.logging.Level;

/**
 * A read-only tile cache that serves tiles from a native disk cache.
 */
public final class ExternalTileCache implements com.google.android.libraries.navigation.internal.tk.c_2 {

    /**
     * Used only by b(bw), which logs each unpack outcome at FINE on SUCCESS and at WARNING
     * otherwise.
     */
    public static final com.google.android.libraries.navigation.internal.aai.d LOGGER =
            com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/geo/mapcore/internal/store/diskcache/a");

    /** The tile store interface. */
    public final TileStore tileStore;
  /** The type of the tiles being stored. */
  public final u_2 tileType;
  /** Decoder used to unpack the tiles coming from the tileStore. */
  public final f_2 unpacker;
  /** Computes time values for the cached tiles. */
  public final TileTimeCalculator tileKeyFactory;
    /** A recorder interface to take stats about this tile store. */
    public final com.google.android.libraries.navigation.internal.ni.c_2 statsRecorder;
    /**
     * Passed with entry.d to tileKeyFactory.o and tileKeyFactory.a to compute a tile's timestamp
     * and size.
     */
    public final com.google.android.libraries.navigation.internal.pz.b_2 cacheKey;
    /** The native disk cache. */
  public final com.google.android.libraries.navigation.internal.qz.f_2
      nativeCache;
    /** Default tile info used when building tile headers. */
    public final by defaultTileInfo;

  /** Creates a new {@link ExternalTileCache} object. */
  public ExternalTileCache(f_2 unpacker,
      TileStore tileStore,
      TileTimeCalculator tileKeyFactory,
      com.google.android.libraries.navigation.internal.ni.c_2 metricRecorder,
      com.google.android.libraries.navigation.internal.pz.b_2 cacheKey,
      com.google.android.libraries.navigation.internal.qz.f_2 nativeCache) {
    this.tileStore = tileStore;
    // tileType comes from tileStore rather than from its own argument, so tileStore must be
    // non-null here or construction throws.
    this.tileType = tileStore.tileType;
    this.unpacker = unpacker;
    this.tileKeyFactory = tileKeyFactory;
    this.statsRecorder = metricRecorder;
    this.cacheKey = cacheKey;
    this.nativeCache = nativeCache;
    // Always by.a; callers cannot supply a different default.
    this.defaultTileInfo = by.a;
  }

  /**
   * Reads a vector tile for the given tile coordinates.
   * @param tileCoords the tile coordinates
   * @return the tile or {@code null} if the
   * requested tile is not in the cache
   */
    @Override
    public final com.google.android.libraries.navigation.internal.fa.f_2.b_2 a(bw tileCoords) {
        // Returns null in three cases: no bytes, a bd_2 while decoding, or an entry whose c.b() is
        // 0. Only otherwise does it call buildTile.
        byte[] rawBytes = readNativeBytes();
        if (rawBytes == null) {
            return null;
        }
        try {
            ae_2 extensionRegistry = ae_2.a();
            a_3 entry =
                ap_2.b(
                    ap_2.b(
                            a_3.a, rawBytes, 0, rawBytes.length, extensionRegistry));
            // An entry with c.b() equal to 0 counts as absent, the same test d(bw) uses to answer
            // false.
            if (entry.c.b() == 0) {
                return null;
            }
            return buildTile(tileCoords, entry);
        } catch (bd_2 e) {
            String message = e.getMessage();
            return null;
        }
    }

    /** Builds the tile message for an entry read from the cache. */
    public final com.google.android.libraries.navigation.internal.fa.f_2.b_2 buildTile(bw tileCoords, a_3 entry) {
        // Both values come from tileKeyFactory keyed by the entry's d field and cacheKey, so they
        // depend on the stored entry and not on the coordinates.
        long timestamp = this.tileKeyFactory.o(
                entry.d, this.cacheKey);
        long size = this.tileKeyFactory.a(
                this.tileType, entry.d, this.cacheKey);
        String mimeType = entry.f;
        String versionString = entry.e;
        // With no native cache the tile is marked read-only; otherwise nativeCache.a() decides.
        // The read holds the same lock as every other nativeCache access.
        boolean readOnly;
        synchronized (this) {
            if (this.nativeCache == null) {
                readOnly = true;
            } else {
                readOnly = this.nativeCache.a();
            }
        }

        ap_2.b_2 builder =
                (com.google.android.libraries.navigation.internal.fa.f_2.b_2.a_2)
                        com.google.android.libraries.navigation.internal.fa.f_2.b_2.a.q();
        e.a_2 tileHeader =
                ca_2.a(this.tileStore,
                        this.defaultTileInfo,
                        tileCoords,
                        mimeType,
                        versionString);
        // Each field write is preceded by this B()/r() check, and tile is re-read from builder.b
        // afterwards, so every write lands on whatever builder.b holds after r().
        if (!builder.b.B()) {
            builder.r();
        }
        com.google.android.libraries.navigation.internal.fa.f_2.b_2 tile =
                (com.google.android.libraries.navigation.internal.fa.f_2.b_2) builder.b;
        Objects.requireNonNull(tileHeader);
        tile.c = tileHeader;
        // Each field write sets its own bit in tile.b: 1 for the header c, 0x400 for m, 0x20 for
        // h, 0x40 for i and 0x1000 for o. A full tile ends with b equal to 0x1461.
        tile.b |= 1;
        long entryTime = entry.d;
        if (!builder.b.B()) {
            builder.r();
        }
        tile = (com.google.android.libraries.navigation.internal.fa.f_2.b_2) builder.b;
        tile.b |= 0x400;
        // m holds the entry's raw d value, which also feeds the timestamp and size computations
        // above.
        tile.m = entryTime;
        if (!builder.b.B()) {
            builder.r();
        }
        tile = (com.google.android.libraries.navigation.internal.fa.f_2.b_2) builder.b;
        tile.b |= 0x20;
        tile.h = size;
        if (!builder.b.B()) {
            builder.r();
        }
        tile = (com.google.android.libraries.navigation.internal.fa.f_2.b_2) builder.b;
        tile.b |= 0x40;
        tile.i = timestamp;
        if (!builder.b.B()) {
            builder.r();
        }
        tile = (com.google.android.libraries.navigation.internal.fa.f_2.b_2) builder.b;
        tile.b |= 0x1000;
        tile.o = readOnly;

        // The finished builder is cast back to the tile message type that a(bw) and b(bw) return.
        return (com.google.android.libraries.navigation.internal.fa.f_2.b_2) (ap_2) builder.p();
    }

    /**
     * Reports false when there is no native cache; otherwise it reports nativeCache.c(), the same
     * value b(bw) passes to the unpacker.
     */
    @Override
    public final boolean d() {
        boolean available;
        synchronized (this) {
            if (this.nativeCache == null) {
                available = false;
            } else {
                available = this.nativeCache.c();
            }
        }
        return available;
    }

    /**
     * Unlike a(bw), this does not test c.b(), so any decodable entry yields entry.c.j(); only
     * missing bytes or a bd_2 give null.
     */
    @Override
    public final byte[] e(bw tileCoords) {
        byte[] rawBytes = readNativeBytes();
        if (rawBytes == null) {
            return null;
        }
        try {
            ae_2 extensionRegistry = ae_2.a();
            a_3 entry =
                ap_2.b(
                    ap_2.b(
                            a_3.a, rawBytes, 0, rawBytes.length, extensionRegistry));
            return entry.c.j();
        } catch (bd_2 e) {
            String message = e.getMessage();
            return null;
        }
    }

  /** Reads the raw bytes from the native cache. */
  public final synchronized byte[] readNativeBytes() {
      // A null nativeCache and a c_2 thrown by f() both give null, which every caller treats as a
      // cache miss.
      if (this.nativeCache == null) {
          return null;
      }

      try {
          return this.nativeCache.f();
      } catch (com.google.android.apps.gmm.jni.util.c_2 e) {
          String message = e.getMessage();
          return null;
      }
  }

    /**
     * True only when bytes exist, decode without bd_2, and c.b() is nonzero.
     */
    @Override
    public final boolean d(bw coords) {
        byte[] rawBytes = readNativeBytes();
        if (rawBytes == null) {
            return false;
        }

        try {
            ae_2 extensionRegistry = ae_2.a();
            a_3 entry = ap_2.b(
                    ap_2.b(
                            a_3.a, rawBytes, 0, rawBytes.length, extensionRegistry));
            return entry.c.b() != 0;
        } catch (bd_2 e) {
            String message = e.getMessage();
            return false;
        }
    }

    /**
     * Accepts only sy.u_2 instances, the type b(bw) builds for empty payloads.
     */
    @Override
    public final boolean a(bx tile) {
        return tile instanceof com.google.android.libraries.navigation.internal.sy.u_2;
    }

    @Override
    public final bx b(bw coords) {
        byte[] tileBytes = readNativeBytes();
        if (tileBytes == null) {
            // A miss records a stat keyed by tileType.M only for GMM_VECTOR_BASE tiles; other
            // types return null without recording anything.
            if (this.tileType.equals(u_2.GMM_VECTOR_BASE)) {
                ((ar) this.statsRecorder.a(com.google.android.libraries.navigation.internal.nj.r_2.ah))
                        .b(this.tileType.M);
            }
            return null;
        }
        a_3 tileEntry;
        try {
            ae_2 extensionRegistry = ae_2.a();
            tileEntry =
                    ap_2.b(
                            ap_2.b(
                                    a_3.a,
                                    tileBytes,
                                    0,
                                    tileBytes.length,
                                    extensionRegistry));
        } catch (bd_2 e) {
            String message = e.getMessage();
            return null;
        }
        byte[] messageContent = tileEntry.c.j();
        // An entry with an empty payload skips unpacking. It becomes a tile whose only field is a
        // header built with empty mime and version strings, wrapped as an OFFLINE sy.u_2.
        if (messageContent.length == 0) {
            ap_2.b_2 builder =
                    (com.google.android.libraries.navigation.internal.fa.f_2.b_2.a_2)
                            com.google.android.libraries.navigation.internal.fa.f_2.b_2.a.q();
            e.a_2 tileHeader =
                    ca_2.a(this.tileStore, this.defaultTileInfo, coords, "", "");
            if (!builder.b.B()) {
                builder.r();
            }
            com.google.android.libraries.navigation.internal.fa.f_2.b_2 tile =
                    (com.google.android.libraries.navigation.internal.fa.f_2.b_2) builder.b;
            Objects.requireNonNull(tileHeader);
            tile.c = tileHeader;
            tile.b |= 1;
            return new com.google.android.libraries.navigation.internal.sy.u_2(
                    (com.google.android.libraries.navigation.internal.fa.f_2.b_2) (ap_2) builder.p(),
                    this.tileType, coords, aw.OFFLINE);
        }

        // A non-empty payload gets the full set of header, time, size and read-only fields before
        // unpacking.
        com.google.android.libraries.navigation.internal.fa.f_2.b_2 cachedTile = buildTile(coords, tileEntry);

        // Computed as in d(): stays false when nativeCache is null, else takes nativeCache.c()
        // under the lock.
        boolean cacheAvailable = false;
        synchronized (this) {
            if (this.nativeCache != null) {
                cacheAvailable = this.nativeCache.c();
            }
        }
        cc_2 unpackResult =
                this.unpacker.a(cachedTile, this.tileType, coords, messageContent, cacheAvailable, aw.OFFLINE);
        // Stats for the unpack result are recorded before logging, whether it succeeded or not.
        com.google.android.libraries.navigation.internal.ri.c_2.a(this.statsRecorder, this.tileType.M, unpackResult);
        Level logLevel = unpackResult.a() == cf_2.SUCCESS
                ? Level.FINE
                : Level.WARNING;
        ((com.google.android.libraries.navigation.internal.aai.d.a_2) LOGGER.a(logLevel))
                .a("com/google/android/libraries/geo/mapcore/internal/store/diskcache/a", "b", 241, "PG")
                .a(
                        "External read-only tile unpack result result for tile type %s and coords %s: %s",
                        this.tileType.name(), coords, unpackResult.a());
        // Returns what the unpack result carries even when the status is not SUCCESS; only the log
        // level differs.
        return (bx) unpackResult.b().b();
    }

  /**
   * The write and notification hooks below have empty bodies, so stored state never changes.
   */
  @Override
  public final void a() {}

  @Override
  public final void a(com.google.android.libraries.navigation.internal.fa.f_2.b_2 entry) {}

  @Override
  public final void a(com.google.android.libraries.navigation.internal.fa.f_2.b_2 entry, byte[] key,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {}

  @Override
  public final void a(bw coords, bx parsedTile) {}

  @Override
  public final void a(bw coords, String label, String detail, int code, int count, int extra) {}

  /**
   * Fixed answers that do not depend on nativeCache.
   */
  @Override
  public final boolean b() {
    return true;
  }

  @Override
  public final boolean b_() {
    return false;
  }

  /**
   * Empty like the other hooks; nothing is removed.
   */
  @Override
  public final void c(bw coords) {}
}
