/*
 * Resolves a Looper lazily: each a() call reads an Executor from the first provider, converts the
 * be_2 provider with agx.e.a, and hands both to n_2.a(Executor, provider), passing the result
 * through agx.i_2.b. When the executor is an am_2 its own looper is returned and n_2.a does not
 * call the be_2 provider. Otherwise the LOCATION_SENSORS executor from that provider must be an
 * lh.aj_2, whose looper is used instead.
 */
package com.google.android.libraries.navigation.internal.lk;

import android.os.Looper;

import com.google.android.libraries.navigation.internal.threading.be_2;

import java.util.concurrent.Executor;

public final class y_2 implements com.google.android.libraries.navigation.internal.agx.d {
  /**
   * Asked for a new executor on every a() call; that executor decides which branch n_2.a takes.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<be_2> b;

  private y_2(
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<be_2> threadPoolsProvider) {
    this.a = executorProvider;
    this.b = threadPoolsProvider;
  }

  private static Looper a(
      Executor executor, com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider) {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(n_2.a(executor, provider));
  }

  public static y_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<be_2> threadPoolsProvider) {
    return new y_2(executorProvider, threadPoolsProvider);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Looper b() {
    // The executor is read eagerly, while the converted pool provider is used only on the fallback
    // branch.
    return a(this.a.a(), com.google.android.libraries.navigation.internal.agx.e.a(this.b));
  }
}
