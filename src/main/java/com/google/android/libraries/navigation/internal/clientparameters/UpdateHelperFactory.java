/*
 * Builds a new UpdateHelper on every a() call from six providers held since creation. Context,
 * clock and executor are resolved with a() at that moment. The metrics factory, bs and metrics
 * providers are passed on after wrapping by agx.e.a instead of being resolved. Nothing is cached
 * between calls, so each call reads the resolved providers again.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clientparameters.bs;

import java.util.concurrent.Executor;

/** The factory class for {@link UpdateHelper} */
public final class UpdateHelperFactory implements com.google.android.libraries.navigation.internal.agx.d {
  /**
   * Providers captured at creation; none of them is read until a() is called.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> metricsFactory;
  private final com.google.android.libraries.navigation.internal.aht.a_2<bs> helperProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.b_2> metricsProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider;

  private UpdateHelperFactory(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> metricsFactory,
      com.google.android.libraries.navigation.internal.aht.a_2<bs> helperProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.b_2> metricsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.metricsFactory = metricsFactory;
    this.helperProvider = helperProvider;
    this.metricsProvider = metricsProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * The only way to obtain an instance; it stores the providers without reading any of them.
   */
  public static UpdateHelperFactory create(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> metricsFactory,
      com.google.android.libraries.navigation.internal.aht.a_2<bs> helperProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.b_2> metricsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider) {
    return new UpdateHelperFactory(contextProvider, clockProvider, metricsFactory, helperProvider, metricsProvider, executorProvider);
  }

  /**
   * Passes its arguments straight to the UpdateHelper constructor in the same order.
   */
  private static UpdateHelper newHelper(Context context, com.google.android.libraries.navigation.internal.pz.b_2 clock, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> metricsFactory, com.google.android.libraries.navigation.internal.agw.a_2<bs> helperProvider, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ni.b_2> metricsProvider, Executor appBackgroundExecutor) {
    return new UpdateHelper(context, clock, metricsFactory, helperProvider, metricsProvider, appBackgroundExecutor);
  }

  /**
   * Each call returns a new helper, so two calls give two distinct instances.
   */
  @Override
  public final Object a() {
    return provideHelper();
  }

  private UpdateHelper provideHelper() {
    // Argument order must match newHelper: context, clock, wrapped metrics factory, wrapped bs
    // provider, wrapped metrics provider, then executor. Three of the providers are handed over as
    // agw.a_2 handles made by agx.e.a rather than as resolved values.
    return newHelper(contextProvider.a(), clockProvider.a(), com.google.android.libraries.navigation.internal.agx.e.a(metricsFactory), com.google.android.libraries.navigation.internal.agx.e.a(helperProvider), com.google.android.libraries.navigation.internal.agx.e.a(metricsProvider), executorProvider.a());
  }
}
