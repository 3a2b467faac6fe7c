/*
 * Chooses a bm.a_2 from az for a gt.b_2 state by comparing its y() with the y() of the state
 * returned by i(), passing a range derived from the Context.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ak_2;

final class cl_2 implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq value, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) value, context);
  }

  /** Returns az.i when q() is false or y() matches the linked state's y(). */
  private static com.google.android.libraries.navigation.internal.bm.a_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value, Context context) {
    // The flag is true when either ak_2.a or ak_2.c holds for the context. The range is computed
    // before any branch, so the az.i paths evaluate it too.
    int range = value.a(48, false, ak_2.a(context) || ak_2.c(context));
    if (!value.q()) {
      return az.i;
    } else if (value.i() == null) {
      return az.a(range);
    } else if (value.y().equals(value.i().y())) {
      return az.i;
    } else if (value.y()) {
      return az.a(range);
    } else {
      // Example: this y() false and the linked y() true gives az.b(range).
      return az.b(range);
    }
  }

  public cl_2() {}
}
