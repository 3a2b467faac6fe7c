package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.polyline.MultiZoomStyle;
import com.google.android.libraries.navigation.internal.proto.InvalidDataException;
import com.google.android.libraries.navigation.internal.proto.ParseRegistry;
import com.google.android.libraries.navigation.internal.styletable.CompactStyleTableData;
import com.google.android.libraries.navigation.internal.styletable.StyleTableData;
import com.google.android.libraries.navigation.internal.styling.StyleTableFormat;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import java.util.Collections;

/**
 * Style table parsed from serialized bytes, either as a multi-zoom table or as a compact table.
 */
final class LazyMultiZoomStyleTable {

  public final StyleTableData styleTable;
  public final CompactStyleTableData namedTable;
  private final int styleCount;
  public final byte[] serializedBytes;

  public LazyMultiZoomStyleTable(byte[] serializedBytes, StyleTableFormat.Kind styleCategoryId) {
    try (TraceSection scope = Trace.begin("LazyMultiZoomStyleTable.<init>")) {
      // Dispatches on enum position: 0 parses a full multi-zoom table, while 1 and 2 both parse a
      // compact table.
      int ordinal = styleCategoryId.ordinal();
      switch (ordinal) {
        case 0:
          StyleTableData styleTable = new StyleTableData(ParseRegistry.empty());
          styleTable.load(serializedBytes, 0, serializedBytes.length);
          this.styleTable = styleTable;
          this.namedTable = null;
          break;
        case 1:
        case 2:
          CompactStyleTableData ctable = new CompactStyleTableData(ParseRegistry.empty());
          ctable.load(serializedBytes, 0, serializedBytes.length);
          this.styleTable = null;
          this.namedTable = ctable;
          break;
        default:
          this.styleTable = null;
          this.namedTable = null;
      }
      // Exactly one of the two tables is expected to be set at this point.
      styleCount =
          this.styleTable != null
              ? this.styleTable.styleIds.count
              : Checks.checkNotNull(this.namedTable).styleIds.count;

      // Holds the bytes passed in.
      this.serializedBytes = serializedBytes;
    }
  }

  /**
   * Returns the index of the style with the given ID in the table. Returns -1 if no such style is
   * found.
   */
  public int indexOfStyle(long styleId) {
    if (namedTable != null) {
      // binarySearch relies on ascending ids; RandomAccess makes it index directly instead of
      // iterating.
      int searchIndex =
          Collections.binarySearch(new NamedStyleIdList(namedTable), styleId);
      // A negative result is an insertion point, not a match, and always maps to -1.
      if (searchIndex >= 0 && namedTable.getStyleId(searchIndex) == styleId) {
        return searchIndex;
      }
    } else if (styleTable != null) {
      int searchIndex =
          Collections.binarySearch(new NamedStyleLongList(styleTable), styleId);
      if (searchIndex >= 0 && styleTable.getStyleId(searchIndex) == styleId) {
        return searchIndex;
      }
    }

    return -1;
  }

  /**
   * Returns the {@link MultiZoomStyle} with the given ID, or null if no such style is found.
   */
  public MultiZoomStyle getStyle(long styleId) throws InvalidDataException {
    int index = indexOfStyle(styleId);
    if (index < 0) {
      return null;
    }
    // Only reached for multi-zoom tables; callers take the compact path whenever isNamed is true.
    return Checks.checkNotNull(styleTable).getStyle(index);
  }

  /**
   * Given the index of a named style in the multi zoom style table, return the global style id, or
   * -1 if it is not found or its entry cannot be parsed.
   */
  public synchronized int getGlobalStyleId(long namedStyleIndex) {
    try (TraceSection scope = Trace.begin("getGlobalStyleIdForNamedStyleIndex")) {
      if (namedTable != null) {
        // Searches named indexes, not style ids; the long is truncated to int before comparison.
        int searchIndex =
            Collections.binarySearch(
                new MultiZoomStyleIdList(namedTable), (int) namedStyleIndex);
        if (searchIndex >= 0) {
          try {
            return namedTable.getNamedEntry(searchIndex).globalStyleId;
          } catch (InvalidDataException e) {
            return -1;
          }
        }
        return -1;
      } else if (styleTable != null) {
        int searchIndex =
            Collections.binarySearch(new StyleIdList(styleTable), (int) namedStyleIndex);
        if (searchIndex >= 0) {
          try {
            return styleTable.getNamedEntry(searchIndex).globalStyleId;
          } catch (InvalidDataException e) {
            return -1;
          }
        }
        return -1;
      } else {
        return -1;
      }
    }
  }

  public boolean isNamed() {
    return namedTable != null;
  }
}
