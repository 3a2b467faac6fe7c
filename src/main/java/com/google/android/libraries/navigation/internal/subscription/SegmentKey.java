/*
 * Wraps a segment so it can live in sorted and hashed collections, with identity, hash and order
 * all taken from the segment's id.
 */
package com.google.android.libraries.navigation.internal.subscription;

import com.google.android.libraries.navigation.internal.polyline.Segment;
import com.google.android.libraries.navigation.internal.primitives.LocalTimeMapper;

/**
 * A key for segments to store in a sorted data structure
 */
final class SegmentKey implements Comparable {
  public final Segment segment;

  /**
   * Segment key, wrap a polyline
   */
  public SegmentKey(Segment segment) {
    this.segment = segment;
  }

  private int compareSegments(SegmentKey other) {
    return LocalTimeMapper.compare(this.segment.id, other.segment.id);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SegmentKey)) {
      return false;
    }

    // Two keys wrapping different segment objects with the same id are equal, which is what lets
    // the registry's multiset count repeats.
    return ((SegmentKey) o).segment.id == this.segment.id;
  }

  @Override
  public int hashCode() {
    return (int) (this.segment.id ^ (this.segment.id >>> 32));
  }

  @Override
  public int compareTo(Object o) {
    return compareSegments((SegmentKey) o);
  }
}
