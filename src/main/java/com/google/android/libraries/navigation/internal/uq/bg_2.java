/*
 * Builds a new bb_2 on every a() call from six providers that are kept as fields. The providers
 * stored as a and e_3 are wrapped with agx.e.a and passed on as agw.a_2 holders, and bb_2 calls
 * a() on those holders whenever it needs their values. The other four are resolved once during
 * construction, so those values stay fixed for the life of that bb_2. The parameter names do not
 * match how bb_2 uses the values: a feeds the navigation state that bb_2 keeps in c, b feeds the
 * speech queue d, and d feeds the queue whose flag b() sets.
 */
package com.google.android.libraries.navigation.internal.uq;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.ur.h_2;

import java.util.concurrent.Executor;

public final class bg_2 implements d {
  /**
   * Becomes the holder that bb_2 stores as c and reads again on every event.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<h_2> b;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> c;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.n_2> d;
  /**
   * Becomes the holder bb_2 uses for step analytics logging through f.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> e_3;
  /**
   * Resolved once per bb_2; the lambda in bb_2.b(...) always runs on this executor.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> f;

  private bg_2(
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> analyticsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<h_2> routeSessionProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> configProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.n_2> routeFlagsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> analyticsLoggerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
    this.a = analyticsProvider;
    this.b = routeSessionProvider;
    this.c = configProvider;
    this.d = routeFlagsProvider;
    this.e_3 = analyticsLoggerProvider;
    this.f = executorProvider;
  }

  /**
   * Argument order follows the bb_2 constructor: state holder, speech queue, config provider,
   * event queue, logger holder, executor.
   */
  private static bb_2 a(
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ur.a_2> analyticsProvider, h_2 routeSession,
      com.google.android.libraries.navigation.internal.je.e configProvider, com.google.android.libraries.navigation.internal.ur.n_2 routeFlags,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.nr.b_2> analyticsLogger, Executor executor) {
    return new bb_2(analyticsProvider, routeSession, configProvider, routeFlags, analyticsLogger, executor);
  }

  /**
   * Public factory that only stores the providers; nothing is resolved until a() is called.
   */
  public static bg_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> analyticsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<h_2> routeSessionProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> configProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.n_2> routeFlagsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> analyticsLoggerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
    return new bg_2(
        analyticsProvider, routeSessionProvider, configProvider, routeFlagsProvider, analyticsLoggerProvider, executorProvider);
  }

  @Override
  public Object a() {
    return b();
  }

  private bb_2 b() {
    // No bb_2 is cached, so two a() calls return two separate handlers.
    return a(
        com.google.android.libraries.navigation.internal.agx.e.a(a),
        b.a(),
        c.a(),
        d.a(),
        com.google.android.libraries.navigation.internal.agx.e.a(e_3),
        f.a());
  }
}
