/*
 * Static a(Context) ignores its Context and returns the LABELING_THREAD bf from n_2.a(), which is
 * a new executor on every call; the instance a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.lk;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abh.bf;

public final class u_2 implements com.google.android.libraries.navigation.internal.agx.d {
  public static bf a(Context context) {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(n_2.a());
  }

  @Override
  public final Object a() {
    throw new NoSuchMethodError();
  }
}
