/*
 * Builds a deprecated layout spec. i_2.a receives bi.a_2.b and two fixed properties: a background
 * color built by bh.h_2.a from a qr.a_2.b color and the constant given to v_2.a, and a layout
 * height of 1.0. The caller's properties are then passed on through a(...).
 */
package com.google.android.libraries.navigation.internal.bf;

import com.google.android.libraries.navigation.internal.qi.ca_2;
import com.google.android.libraries.navigation.internal.qi.cq;
import com.google.android.libraries.navigation.internal.qi.i_2;
import com.google.android.libraries.navigation.internal.qm.h_2;
import com.google.android.libraries.navigation.internal.qm.k;
import com.google.android.libraries.navigation.internal.qr.v_2;

/** Class of general use view specs. */
public final class c_2 {

  /**
   * Returns a layout with a background color and a height of 1, extended by the given
   * properties.
   */
  @Deprecated
  @SafeVarargs
  public static <T extends cq> h_2<T> a(k<T>... additionalViewProperties) {
    // The chained result is cast to h_2, so a different runtime type throws ClassCastException
    // here.
    return (h_2)
        i_2.a(
                com.google.android.libraries.navigation.internal.bi.a_2.b,
                new k[] {
                  ca_2.a(
                      com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND_COLOR,
                      com.google.android.libraries.navigation.internal.bh.h_2.a(
                          com.google.android.libraries.navigation.internal.qr.a_2.b(
                              com.google.android.libraries.navigation.internal.s.b_2.m),
                          v_2.a(-2137088354))),
                  ca_2.a(
                      com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT,
                      com.google.android.libraries.navigation.internal.qr.b_2.a(1.0))
                })
            .a(additionalViewProperties);
  }
}
