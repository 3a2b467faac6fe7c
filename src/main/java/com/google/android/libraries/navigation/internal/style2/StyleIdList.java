package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.proto.InvalidDataException;
import com.google.android.libraries.navigation.internal.styletable.StyleTableData;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view of the named style indexes in a {@link StyleTableData}; entries that fail to parse
 * read as -1.
 */
final class StyleIdList extends AbstractList<Integer> implements RandomAccess {
  /**
   * Binary searches over this view require namedIndex to ascend across entries.
   */
  private final StyleTableData table;

  public StyleIdList(StyleTableData table) {
    this.table = table;
  }

  @Override
  public int size() {
    return table.namedEntries.count;
  }

  @Override
  public Integer get(int i) {
    try {
      // A parse failure reads as -1 so the search does not throw.
      return table.getNamedEntry(i).namedIndex;
    } catch (InvalidDataException e) {
      return -1;
    }
  }
}
