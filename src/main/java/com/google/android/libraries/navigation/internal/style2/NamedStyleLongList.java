/*
 * Exposes the style ids of a multi-zoom table as a read-only list for Collections.binarySearch
 * during style lookup; each get reads straight from the table.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.styletable.StyleTableData;

import java.util.AbstractList;
import java.util.RandomAccess;

/** List view of the style ids in a {@link StyleTableData}. */
final class NamedStyleLongList extends AbstractList<Long> implements RandomAccess {
  private final StyleTableData table;

  public NamedStyleLongList(StyleTableData table) {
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
