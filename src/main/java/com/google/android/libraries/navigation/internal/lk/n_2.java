/*
 * Static factories that turn a thread-pool source into executors, a bf or a Looper, each tied to
 * one bk_2 constant. Most take an agw.a_2 provider and a pz.b_2 clock and hand both, with the
 * constant, to lh.x_2.a; those returning bf then wrap that result with abh.be_2.a. The Looper
 * method prefers the executor's own looper and otherwise checks that the LOCATION_SENSORS executor
 * is an lh.aj_2 before casting it. The no-argument a() builds its own executor instead of
 * consulting any provider.
 */
package com.google.android.libraries.navigation.internal.lk;

import android.os.Looper;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.threading.am_2;
import com.google.android.libraries.navigation.internal.threading.an_2;
import com.google.android.libraries.navigation.internal.threading.ar;
import com.google.android.libraries.navigation.internal.threading.be_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class n_2 {
  public static Looper a(
      Executor executor, com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider) {
    // Handler-backed executors carry their own looper; otherwise the location sensors executor's is used.
    if (executor instanceof am_2) {
      // The looper comes from the executor's field c, so the provider is not called on this path.
      return ((am_2) executor).c.getLooper();
    }
    // Reached only for executors that are not am_2; provider.a() is called again on every such
    // call.
    Executor sensorsExecutor = provider.a().a(bk_2.LOCATION_SENSORS);
    // Guards the cast on the next line, with the executor filling the %s in the message so the
    // wrong type shows up in it.
    az.b(
        sensorsExecutor instanceof com.google.android.libraries.navigation.internal.lh.aj_2,
        "LOCATION_SENSORS Executor must provide a Looper but was: %s",
        sensorsExecutor);
    return ((com.google.android.libraries.navigation.internal.lh.aj_2) sensorsExecutor).getLooper();
  }

  /**
   * Passes the provider and clock with BACKGROUND_THREADPOOL to lh.x_2.a and wraps the result with
   * abh.be_2.a; methods c through j and the two-argument a repeat this with other constants. o_2
   * calls this one.
   */
  public static bf b(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.BACKGROUND_THREADPOOL, clock));
  }

  /**
   * GMM_STORAGE variant; v_2 calls it.
   */
  public static bf c(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.GMM_STORAGE, clock));
  }

  /**
   * LOCATION_DISPATCHER variant; x_2 calls it.
   */
  public static bf d(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.LOCATION_DISPATCHER, clock));
  }

  /**
   * Same pattern for LOW_PRIORITY_BACKGROUND_THREADPOOL.
   */
  public static bf e(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.LOW_PRIORITY_BACKGROUND_THREADPOOL, clock));
  }

  /**
   * Same pattern for NAVIGATION_INTERNAL.
   */
  public static bf f(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.NAVIGATION_INTERNAL, clock));
  }

  /**
   * Same pattern for NETWORK_THREADPOOL.
   */
  public static bf g(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.NETWORK_THREADPOOL, clock));
  }

  /**
   * Same pattern for ROAD_GRAPH_TILE_PREP_THREADPOOL.
   */
  public static bf h(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.ROAD_GRAPH_TILE_PREP_THREADPOOL, clock));
  }

  /**
   * Same pattern for TILE_PREP_THREADPOOL.
   */
  public static bf i(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.TILE_PREP_THREADPOOL, clock));
  }

  /**
   * Same pattern for UI_THREAD.
   */
  public static bf j(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.UI_THREAD, clock));
  }

  /**
   * ALERT_CONTROLLER variant, told apart from the other a overloads only by its parameter list;
   * p_2 calls it.
   */
  public static bf a(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        com.google.android.libraries.navigation.internal.lh.x_2.a(
            provider, bk_2.ALERT_CONTROLLER, clock));
  }

  /**
   * Ignores every provider: each call creates a new single-thread scheduled executor whose thread
   * comes from an an_2 factory built with LABELING_THREAD, so two calls yield two separate
   * threads; u_2 calls it.
   */
  public static bf a() {
    return com.google.android.libraries.navigation.internal.abh.be_2.a(
        Executors.newSingleThreadScheduledExecutor(new an_2(bk_2.LABELING_THREAD)));
  }

  /**
   * Wraps the given executor in a new ar on every call; t_2 feeds it the executor from its
   * provider.
   */
  public static Executor a(Executor executor) {
    return new ar(executor);
  }

  /**
   * Takes an already resolved be_2 instead of a provider and reads GMM_PICKER from it directly;
   * s_2 calls it.
   */
  public static Executor a(be_2 executorSource) {
    return executorSource.a(bk_2.GMM_PICKER);
  }

  /**
   * Resolves the provider at once and asks the result for NETWORK_TTS_SYNTHESIS, using neither a
   * clock nor lh.x_2.a.
   */
  public static Executor a(com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider) {
    return provider.a().a(bk_2.NETWORK_TTS_SYNTHESIS);
  }

  /**
   * Returns the lh.x_2.a result without the abh.be_2.a wrap, as a plain Executor; w_2 calls it.
   */
  public static Executor k(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> threadPoolsProvider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.lh.x_2.a(
        threadPoolsProvider, bk_2.LOCATION_FRESHNESS_WAITING_THREADPOOL, clock);
  }

  /**
   * Unwrapped form for LOCATION_SENSORS; the Looper method above also uses this constant but reads
   * the pool straight from be_2 instead.
   */
  public static Executor l(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> threadPoolsProvider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.lh.x_2.a(
        threadPoolsProvider, bk_2.LOCATION_SENSORS, clock);
  }

  /**
   * Typed as ScheduledExecutorService, so the return type of lh.x_2.a also satisfies that
   * interface, not just Executor as in k and l.
   */
  public static ScheduledExecutorService m(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> threadPoolsProvider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    return com.google.android.libraries.navigation.internal.lh.x_2.a(
        threadPoolsProvider, bk_2.MEMORY_MONITOR, clock);
  }
}
