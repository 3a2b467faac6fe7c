/*
 * Supplies, through a(), whatever agx.i_2.b returns for bk_2.GMM_PICKER; each invocation calls it
 * afresh, because nothing here keeps the result.
 */
package com.google.android.libraries.navigation.internal.lk;

import com.google.android.libraries.navigation.internal.threading.bk_2;

public final class j_2 implements com.google.android.libraries.navigation.internal.agx.d {
  private static com.google.android.libraries.navigation.internal.wr.d b() {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(bk_2.GMM_PICKER);
  }

  @Override
  public final Object a() {
    return b();
  }
}
