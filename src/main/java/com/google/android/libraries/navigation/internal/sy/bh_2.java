/*
 * Turns the leaves reported by a be_2 into a stream of vertex indices, walking each leaf's span in
 * turn and clipping it to the start and end bounds.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.aae.az;

import java.util.Iterator;

/**
 * Iterates over the vertex indices from {@code start} to {@code maxVertex}, both inclusive, that
 * lie in leaves whose bounds intersect the query box.
 */
final class bh_2 implements Iterator {
  private final be_2 a;
  private final bd_2 f;
  /**
   * d is the next index to return, or -1 once done; e is the last index of the current leaf.
   */
  private int d;
  private int e;
  private final int b;
  private final int c;

  public bh_2(bd_2 t, ac.l_2 queryBox, int start, int maxVertex) {
    this.f = t;
    az.a(start <= maxVertex);
    // Starting the leaf walk at the leaf holding start lets be_2 skip subtrees that end before it.
    this.a = new be_2(t, queryBox, t.a(start));
    this.b = start;
    this.c = maxVertex;
    d = -1;
    e = -1;

    b();
  }

  private final Integer a() {
    if (!hasNext()) {
      throw new IndexOutOfBoundsException();
    }
    int output = d;
    b();
    return output;
  }

  private final void b() {
    if (d < c && d < e) {
      d++;
    } else if (d < c && a.hasNext()) {
      int start = f.c((Integer) a.next());
      d = Math.max(start, b);
      // A leaf covers its first vertex plus eight more, so its last vertex is the next leaf's
      // first; when both are visited that index comes out twice, e.g. 8 to 16, then 16 again.
      e =
        Math.min((start + 8), f.b.a.length / 2 - 1);
      // Leaves arrive left to right, so one starting past maxVertex ends the iteration.
      if (d > c) {
        d = -1;
        e = -1;
      }
    } else {
      d = -1;
      e = -1;
    }
  }

  @Override
  public final boolean hasNext() {
    return d >= 0;
  }

  @Override
  public final Object next() {
    return a();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
