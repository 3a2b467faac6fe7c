/*
 * Shared instance a casts the model to cd_2 and returns bg_2.a of it, ignoring the Context; the
 * int constructor argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import android.content.Context;

public final class bi_2 implements com.google.android.libraries.navigation.internal.qi.bq {
  public static final bi_2 a = new bi_2(0);

  private bi_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model, Context context) {
    return bg_2.a((cd_2) model);
  }

  public bi_2(int i) {}
}
