/*
 * Supplies an ExecutorGateFactory. Each call to a() reads a ConnectivityMonitor and an
 * ExecutorSource from the two injected holders and builds a new factory from them, so separate
 * calls yield separate factories. Construction goes through create, because the constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

public final class ExecutorGateFactoryProvider
    implements com.google.android.libraries.navigation.internal.agx.d {
  /**
   * In every gate the factory makes, this monitor decides whether a call reaches the delegate or
   * fails with NO_CONNECTIVITY.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<ConnectivityMonitor>
      readinessCheckerProvider;

  /**
   * This policy picks the executor when a gate is invoked with an executor hook.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<ExecutorSource>
      threadPolicyProvider;

  private ExecutorGateFactoryProvider(
      com.google.android.libraries.navigation.internal.aht.a_2<ConnectivityMonitor> readinessCheckerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<ExecutorSource> threadPolicyProvider) {
    this.readinessCheckerProvider = readinessCheckerProvider;
    this.threadPolicyProvider = threadPolicyProvider;
  }

  @Override public final Object a() {
    return provide(
        readinessCheckerProvider.a(), threadPolicyProvider.a());
  }

  public static ExecutorGateFactoryProvider create(
      com.google.android.libraries.navigation.internal.aht.a_2<ConnectivityMonitor> readinessCheckerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<ExecutorSource> threadPolicyProvider) {
    return new ExecutorGateFactoryProvider(readinessCheckerProvider, threadPolicyProvider);
  }

  private static ExecutorGateFactory provide(
      ConnectivityMonitor readinessChecker,
      ExecutorSource threadPolicy) {
    return new ExecutorGateFactory(readinessChecker, threadPolicy);
  }

}
