/*
 * Produces l_2 objects on demand. Each call to a() reads a value from each of its three providers
 * and passes them to the l_2 constructor, so this class keeps no instance of its own.
 */
package com.google.android.libraries.navigation.internal.cw;

import java.util.concurrent.Executor;

/**
 * Factory that creates {@link l_2} instances from its three providers.
 */
public final class o_2 implements com.google.android.libraries.navigation.internal.agx.d {

  /**
   * The providers are stored unread and queried only when a() runs.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.h_2> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<d> b;
  private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> c;

  private o_2(
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.h_2> contextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<d> runnerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
    this.a = contextProvider;
    this.b = runnerProvider;
    this.c = executorProvider;
  }

  private final l_2 b() {
    // The values are passed in the order h_2, d, Executor, matching the constructor of l_2.
    return a(a.a(), b.a(), c.a());
  }

  @Override
  public final Object a() {
    return b();
  }

  /**
   * The constructor is private, so this static method is how instances are created.
   */
  public static o_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.h_2> contextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<d> runnerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
    return new o_2(contextProvider, runnerProvider, executorProvider);
  }

  private static l_2 a(
      com.google.android.libraries.navigation.internal.kr.h_2 context, d runner, Executor executor) {
    return new l_2(context, runner, executor);
  }
}
