/*
 * Turns a stream of ints into coordinates. Each point consumes two zigzag-encoded deltas, latitude
 * then longitude, which are added to running totals kept between calls, so points must be read in
 * order from the start. Longitude totals wrap within one 360 * 100000 cycle, while latitude is not
 * wrapped.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.libraries.navigation.internal.geometry.Coordinate;
import com.google.android.libraries.navigation.internal.primitives.IntSource;

import java.util.Iterator;

public final class CoordinateDeltaIterator  implements Iterator {
  /**
   * The totals start at zero, so the first pair of deltas gives the first point's absolute
   * position.
   */
  private int lat = 0;
  private int lng = 0;
  private final IntSource source;

  public CoordinateDeltaIterator(IntSource source) {
    this.source = source;
  }

  public final Coordinate nextPoint() {
    Coordinate destination = new Coordinate(0, 0, Integer.MAX_VALUE);
    decodeInto(destination);
    return destination;
  }

  /**
   * Accepts mutable {@link Coordinate} object to modify.
   */
  public final void decodeInto(Coordinate destination) {
    lat += zigzagDecode(source.nextInt());
    lng = addAndWrap(lng, zigzagDecode(source.nextInt()));
    destination.lat = lat;
    destination.lng = lng;
  }

  private static int zigzagDecode(int zigzag) {
    // Maps the unsigned zigzag form back to a signed delta: 4 gives 2, 3 gives -2, and 1 gives -1.
    return -(zigzag & 1) ^ (zigzag >>> 1);
  }

  // Adds two numbers and fixes overflow in lng
  private static int addAndWrap(int start, int delta) {
    // The sum is computed in long, so the addition itself cannot overflow before wrapping.
    long sum = ((long) start) + ((long) delta);
    int wrap = 360 * 100000;
    // With wrap 36000000 the result stays in (-18000000, 18000000]: 18000001 becomes -17999999,
    // and -18000000 becomes 18000000.
    if (sum <= -wrap / 2) {
      sum += wrap;
    } else if (sum > +wrap / 2) {
      sum -= wrap;
    }
    return (int) sum;
  }

  @Override
  public final boolean hasNext() {
    // Reports only whether the source has another int, while each point reads two.
    return source.hasNext();
  }

  @Override
  public final Object next() {
    return nextPoint();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
