/*
 * Serves style entries by style id from a serialized style table, parsing each entry on first
 * request and caching it by id. getStyleEntry checks the cache, then loadStyleEntryLazily picks
 * the compact or multi-zoom parse path by table kind and caches only successful results. Misses
 * and parse failures return EMPTY_ENTRY uncached. getStyleEntryByIndex maps a named-style index to
 * a global style id and memoizes per index. When both locks are held, the instance lock is taken
 * before the cache lock.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.intmap.DefaultIntMap;
import com.google.android.libraries.navigation.internal.intmap.IntMap;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.longmap.LongMap;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;
import com.google.android.libraries.navigation.internal.polyline.IntegerList;
import com.google.android.libraries.navigation.internal.polyline.MultiZoomStyle;
import com.google.android.libraries.navigation.internal.polyline.RenderRequest;
import com.google.android.libraries.navigation.internal.proto.InvalidDataException;
import com.google.android.libraries.navigation.internal.styling.StyleTableFormat;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

/**
 * StyleEntryTable.
 *
 * <p>Style entries read from a {@link LazyMultiZoomStyleTable}, parsed on first use and cached by
 * style id.
 */
public final class StyleEntryTable extends AbstractStyleEntryTable {

  /**
   * These maps are handed to every compact-table parse in loadStyleEntryLazily, so their contents
   * persist across parses for this table's life; the multi-zoom path never uses them.
   */
  private final IntMap<Stroke> lazyStyles = new DefaultIntMap<>();

  private final IntMap<IconLayerBase> compactStyles = new DefaultIntMap<>();

  private final IntMap<IntegerList> multiZoomStyles = new DefaultIntMap<>();

  private final IntMap<RenderRequest> zoomStyles = new DefaultIntMap<>();
  /**
   * Filled only by getStyleEntryByIndex under the instance lock, and unlike cache it also keeps
   * EMPTY_ENTRY results.
   */
  private final IntMap<StrokeColor> indexedEntries = new DefaultIntMap<>();
  private final LongMap<StrokeColor> cache = new LongMap<>();
  private final LazyMultiZoomStyleTable table;

  /**
   * Passed into each ParseOptions; comes from the tile cache prefetch option, or false for the
   * no-argument constructor.
   */
  private final boolean lazy;

  public StyleEntryTable() {
    // Wraps a zero-length byte table with lazy set to false.
    this(new LazyMultiZoomStyleTable(new byte[0], StyleTableFormat.Kind.MULTIZOOM_STYLE_TABLE), /*
                                       *  lazy = */false);
  }

  public StyleEntryTable(
      byte[] serializedBytes, StyleTableFormat.Kind styleCategoryId, TileConfig.TileCacheOptions tileCache)
      throws IndexOutOfBoundsException {
    this(new LazyMultiZoomStyleTable(serializedBytes, styleCategoryId), tileCache.prefetch);
  }

  private StyleEntryTable(LazyMultiZoomStyleTable table, boolean lazy) {
    try (TraceSection scope = Trace.begin("StyleEntryTable.<init>")) {
      this.table = table;
      this.lazy = lazy;

      // getStyleEntry reads a null from the cache as not yet loaded, so absent ids must come back
      // as null.
      cache.defaultValue = null;

    }
  }

  /** Reads bytes from style entry table.  */
  @Override
  public byte[] getBytes() {
    return table.serializedBytes;
  }

  /**
   * Returns a StyleEntry given a style Id
   */
  @Override
  public StrokeColor getStyleEntry(long styleId) {
    try (TraceSection scope = Trace.begin("getStyleEntry")) {
      StrokeColor style;

      // Only the cache lock is held for the lookup, so cache hits do not wait on a parse holding
      // the instance lock.
      synchronized (cache) {
        style = cache.get(styleId);
      }

      if (style == null) {
        style = loadStyleEntryLazily(styleId);
      }

      return style;
    }
  }

  private synchronized StrokeColor loadStyleEntryLazily(long styleId) {
    try (TraceSection scope = Trace.begin("getStyleEntryLazily")) {
      if (table.isNamed()) {

        int namedIndex = table.indexOfStyle(styleId);
        // Unknown ids are not cached, so each request for one repeats the binary search.
        if (namedIndex < 0) {
          return EMPTY_ENTRY;
        }

        try {
          StrokeColor strokeColor =
              parseStyleEntryFromCompactMultiZoomStyle(
                  Checks.checkNotNull(table.namedTable),
                  namedIndex,
                  new ParseOptions(lazy),
                  lazyStyles,
                  compactStyles,
                  multiZoomStyles,
                  zoomStyles);

          putStyleEntry(styleId, strokeColor);
          return strokeColor;
        } catch (IndexOutOfBoundsException | InvalidDataException e) {
          Diagnostics.log(
              "getStyleEntryLazily: Error in parsing CompactMultiZoomStyle with id: %s %s",
              styleId, e);
          // Parse failures are logged and not cached, so a later call for the same id retries the
          // parse.
          return EMPTY_ENTRY;
        }

      } else {
        try {
          // Returns null when indexOfStyle finds no match in the style table.
          MultiZoomStyle multiZoomStyle = table.getStyle(styleId);
          if (multiZoomStyle == null) {
            return EMPTY_ENTRY;
          }

          StrokeColor strokeColor =
              parseStyleEntryFromMultiZoomStyle(multiZoomStyle, new ParseOptions(lazy));
          putStyleEntry(styleId, strokeColor);

          return strokeColor;
        } catch (IndexOutOfBoundsException | InvalidDataException e) {
          Diagnostics.log(
              "getStyleEntryLazily: Error in parsing MultiZoomStyle with id: %s %s", styleId, e);
          return EMPTY_ENTRY;
        }
      }
    }
  }

  private void putStyleEntry(long styleId, StrokeColor strokeColor) {
    synchronized (cache) {
      cache.put(styleId, strokeColor);
    }
  }

  /**
   * Returns a StyleEntry given an index into the style table.
   *
   * <p>Note: This is an index into a sequence of styles in the table, not style ids.
   */
  @Override
  public StrokeColor getStyleEntryByIndex(int index) {

    synchronized (this) {
      if (!indexedEntries.containsKey(index)) {
        // Example: index 3 finds the named entry whose index is 3 and yields its global style id,
        // say 42, which is then looked up as style id 42; a missing or unparsable entry yields -1
        // instead.
        int key = toIndex(index);
        indexedEntries.put(index, getStyleEntry(key));
      }
      return indexedEntries.get(index);
    }
  }

  /**
   * toIndex
   *
   * <p>It translates the index in indexEntries[] to style Id in the style table.
   */
  private int toIndex(int indexInIndexEntry) {
    return table.getGlobalStyleId(indexInIndexEntry);
  }

  /**
   * size()
   *
   * <p>It returns the number of entries cached.
   */
  @Override
  public int size() {
    // Counts only entries stored by putStyleEntry, not per-index memoized ones or EMPTY_ENTRY
    // results.
    synchronized (cache) {
      return cache.size();
    }
  }
}
