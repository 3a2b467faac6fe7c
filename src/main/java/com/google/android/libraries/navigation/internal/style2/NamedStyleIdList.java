/*
 * Presents the style ids of a compact table as a read-only list so Collections.binarySearch can
 * find a style id; RandomAccess keeps that search on indexed get calls.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.styletable.CompactStyleTableData;

import java.util.AbstractList;
import java.util.RandomAccess;

/** List view of the style ids in a {@link CompactStyleTableData}. */
final class NamedStyleIdList extends AbstractList<Long> implements RandomAccess {
  private final CompactStyleTableData table;

  public NamedStyleIdList(CompactStyleTableData table) {
    this.table = table;
  }

  @Override
  public int size() {
    return table.styleIds.count;
  }

  @Override
  public Long get(int i) {
    return table.getStyleId(i);
  }
}
