/*
 * Offers the GMM_PICKER executor only through static a(be_2), which calls n_2.a and passes the
 * result through agx.i_2.b; the instance a() throws NoSuchMethodError whenever it is called.
 */
package com.google.android.libraries.navigation.internal.lk;

import com.google.android.libraries.navigation.internal.threading.be_2;

import java.util.concurrent.Executor;

public final class s_2 implements com.google.android.libraries.navigation.internal.agx.d {
  @Override
  public final Object a() {
    throw new NoSuchMethodError();
  }

  public static Executor a(be_2 executorSource) {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(n_2.a(executorSource));
  }
}
