/*
 * Scales the az.h dimension by the size of the h() panel's b() dimension and returns the result as
 * a new qr.z_2. When the panel has no b() value, az.h is returned unchanged. Both sizes are
 * resolved to pixels with the Context and divided by the display density before they are
 * multiplied.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cv implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm, context);
  }

  /** Converts the panel's value from pixels by the display density, or falls back to az.h. */
  private static com.google.android.libraries.navigation.internal.qr.z_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value, Context context) {
    com.google.android.libraries.navigation.internal.gt.b_2.d panel = value.h();
    // Unboxing q() throws NullPointerException when it returns null, so such a state fails before
    // b() is read.
    value.q().booleanValue();
    com.google.android.libraries.navigation.internal.qr.z_2 dimension = panel.b();
    com.google.android.libraries.navigation.internal.qr.z_2 result;
    if (dimension != null) {
      // The panel size is divided by the density, giving the size before density scaling; for
      // example, 24 px at density 2.0 gives 12.
      float unpavedMultiplier = dimension.a(context)
          / context.getResources().getDisplayMetrics().density;
      com.google.android.libraries.navigation.internal.qr.z_2 paddingXLarge = az.h;
      // az.h is brought to the same unscaled form and multiplied by that ratio. For example, if
      // az.h resolves to 32 px at density 2.0 (16) and the ratio is 12, qr.b_2.a receives 192.
      result = com.google.android.libraries.navigation.internal.qr.b_2.a(
          paddingXLarge.a(context) / context.getResources().getDisplayMetrics().density
              * unpavedMultiplier);
    } else {
      // Without a panel dimension there is no ratio to apply, so az.h is returned as is.
      result = az.h;
    }
    return result;
  }

  public cv() {}
}
