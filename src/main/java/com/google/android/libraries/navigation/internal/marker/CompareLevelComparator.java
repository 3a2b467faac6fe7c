/*
 * Raw Comparator that casts both arguments to InstantMapper and orders them by level(), smaller
 * level first.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.tiles.InstantMapper;

import java.util.Comparator;

/**
 * Orders items by ascending level.
 */
final class CompareLevelComparator implements Comparator {

  private static int compareLevels(InstantMapper request, InstantMapper lhs) {
    // Levels 3 and 5 give -1, levels 5 and 3 give 1, and equal levels give 0.
    if (request.level() < lhs.level()) {
      return -1;
    } else if (request.level() > lhs.level()) {
      return 1;
    }
    return 0;
  }

  public CompareLevelComparator() {}

  @Override
  public int compare(Object lhs, Object rhs) {
    return compareLevels((InstantMapper) lhs, (InstantMapper) rhs);
  }
}
