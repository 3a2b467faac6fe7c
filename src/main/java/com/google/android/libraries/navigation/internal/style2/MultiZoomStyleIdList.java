package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.proto.InvalidDataException;
import com.google.android.libraries.navigation.internal.styletable.CompactStyleTableData;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view of the named style indexes in a {@link CompactStyleTableData}; entries that fail to
 * parse read as -1.
 */
final class MultiZoomStyleIdList extends AbstractList<Integer> implements RandomAccess {
  private final CompactStyleTableData table;

  /**
   * Binary searches over this view require namedIndex to ascend across entries.
   */
  public MultiZoomStyleIdList(CompactStyleTableData table) {
    this.table = table;
  }

  @Override
  public int size() {
    return table.namedEntries.count;
  }

  @Override
  public Integer get(int i) {
    try {
      return table.getNamedEntry(i).namedIndex;
    } catch (InvalidDataException e) {
      // An unparsable entry reads as -1 instead of throwing, so a search across it keeps going.
      return -1;
    }
  }
}
