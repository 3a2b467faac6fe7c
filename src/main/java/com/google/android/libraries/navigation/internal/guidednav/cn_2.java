/*
 * Computes an Integer pixel size for a gt.b_2 state from its f() object's a result, using the
 * context's display density.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cn_2 implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq value, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) value, context);
  }

  /** Adds 48 to the base value and converts the sum to pixels. */
  private static Integer a(
      com.google.android.libraries.navigation.internal.gt.b_2 value, Context context) {
    // Example: a base of 10 at density 1.33 gives (10 + 48) * 1.33 = 77.14, which the int cast
    // truncates to 77; a base of 16 at density 2.0 gives 128.
    int padding =
        (int) ((value.f().a(false, true, value.q(), value.E()) + 48)
            * context.getResources().getDisplayMetrics().density);
    return padding;
  }

  public cn_2() {}
}
