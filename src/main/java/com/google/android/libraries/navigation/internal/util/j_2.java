package com.google.android.libraries.navigation.internal.util;

/**
 * Volume levels; d is a lookup id and e a priority that falls as the level gets quieter.
 */
public enum j_2 {
  UNMUTED(0, 2),
  MINIMAL(1, 1),
  MUTED(2, 0);

  public final int d;
  public final int e;

  private j_2(int id, int priority) {
    this.d = id;
    this.e = priority;
  }

  /** Returns the level with the given id, or null if none matches. */
  public static j_2 a(int volumeLevelId) {
    // Ids are unique, so the first match is the only match.
    for (j_2 volumeLevel : values()) {
      if (volumeLevel.d == volumeLevelId) {
        return volumeLevel;
      }
    }
    return null;
  }
}
