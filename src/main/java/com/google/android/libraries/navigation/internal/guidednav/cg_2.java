/*
 * Implements the context-taking qi.bq interface by returning az.b(context); the state only has to
 * pass the gt.b_2 cast.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

public final class cg_2 implements com.google.android.libraries.navigation.internal.qi.bq {

  public static final cg_2 a = new cg_2(0);

  private cg_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq value, Context context) {
    // A non-gt.b_2 argument throws ClassCastException here, before az.b(context) is called.
    com.google.android.libraries.navigation.internal.gt.b_2 state =
        (com.google.android.libraries.navigation.internal.gt.b_2) value;
    return az.b(context);
  }

  public cg_2(int i) {}
}
