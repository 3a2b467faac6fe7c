package com.google.android.libraries.navigation.internal.business;

import com.google.android.libraries.navigation.internal.providers4.ValueProvider;
import com.google.android.libraries.navigation.internal.segments.SegmentBase;

/**
 * Reads the flag of the latest SegmentBase supplied by its source.
 */
public final class BusinessHolder {
  private final ValueProvider<SegmentBase> source;

  public BusinessHolder(ValueProvider<SegmentBase> source) {
    this.source = source;
  }

  /**
   * Calls source.get() on every check, so the result follows the current SegmentBase rather than
   * one captured at construction.
   */
  public boolean isFlagged() {
    return source.get().flagged;
  }
}
