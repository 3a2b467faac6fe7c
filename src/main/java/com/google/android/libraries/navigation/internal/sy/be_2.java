package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.aae.az;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/** Iterates in order over the leaves of a {@link bd_2} whose bounds intersect a query box. */
final class be_2 implements Iterator {
  // Nodes still to visit, the next one first.
  private final Deque<Integer> a;
  private final ac.l_2 b;
  private final int c;

  private final bd_2 e;
  private int d;

  /**
   * Initializes an iterator for the given query. Subtrees whose leaves all lie before
   * {@code firstLeaf} are skipped.
   */
  public be_2(bd_2 t, ac.l_2 query, int firstLeaf) {
    this.e = t;
    this.a = new ArrayDeque<Integer>();
    this.b = query;
    this.c = firstLeaf;

    // Start from the root.
    this.a.add(0);
    d = -1;

    // If the first leaf does not exist there is nothing to iterate, and d stays -1.
    if (t.e(firstLeaf)) {
      b();
    }
  }

  /**
   * Depth-first search: moves d to the next intersecting leaf, or to -1 when none is left.
   */
  private final void b() {
    if (a.isEmpty()) {
      d = -1;
      return;
    }

    d = az.a(a.pollFirst());
    while (true) {

      if (e.e(d) && e.a[d].a(b)) {
        if (e.d(d)) {
          return;
        } else {
          int rightChild = 2 * d + 2;
          // The left subtree lies entirely before the first leaf, so skip it.
          if (e.b(rightChild) <= c) {
            d = rightChild;
          } else {
            // Queued to the front so that the right subtree is visited right after the left one,
            // keeping leaves in order.
            a.offerFirst(rightChild);
            d = 2 * d + 1;
          }
        }
      } else {
        if (a.isEmpty()) {
          d = -1;
          return;
        }
        d = az.a(a.pollFirst());
      }
    }
  }

  public final Integer a() {
    if (!hasNext()) {
      throw new IndexOutOfBoundsException();
    }
    int retval = d;
    b();
    return retval;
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
