/*
 * Chooses a bm.a_2 from az for a gt.b_2 state by comparing its A() with the A() of the state
 * returned by i(), passing a range from a(48, false, true).
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cy implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** Returns az.i when q() is false or A() matches the linked state's A(). */
  private static com.google.android.libraries.navigation.internal.bm.a_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value) {
    // Unlike cl_2, the third flag is fixed at true and no Context is read; the range is computed
    // before any branch, even when az.i is returned.
    int range = value.a(48, false, true);
    if (!value.q()) {
      return az.i;
    } else if (value.i() == null) {
      // With no linked state, A() is not consulted and az.a(range) is always returned.
      return az.a(range);
    } else if (value.A().equals(value.i().A())) {
      return az.i;
    } else if (value.A()) {
      return az.a(range);
    } else {
      // Example: this A() false and the linked A() true gives az.b(range).
      return az.b(range);
    }
  }

  public cy() {}
}
