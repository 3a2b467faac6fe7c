/*
 * Wraps an executor taken from a stored aht.a_2 provider in a new ar, through n_2.a(Executor) and
 * then agx.i_2.b, on each a() call. The provider is asked afresh every time, so each call yields a
 * separate wrapper.
 */
package com.google.android.libraries.navigation.internal.lk;

import java.util.concurrent.Executor;

public final class t_2 implements com.google.android.libraries.navigation.internal.agx.d {
  private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> a;

  private t_2(com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
    this.a = executorProvider;
  }

  public static t_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
    return new t_2(executorProvider);
  }

  @Override
  public final Object a() {
    return b();
  }

  private static Executor a(Executor executor) {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(n_2.a(executor));
  }

  /**
   * Gets the executor from the provider here, before the wrapping step.
   */
  private final Executor b() {
    return a(this.a.a());
  }
}
