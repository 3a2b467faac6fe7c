/*
 * Builds SummaryController instances for the Factory interface from three providers. create wraps
 * the providers without calling them; each get() then calls every provider once and passes the
 * results into a new controller, so nothing is resolved before get() and no controller is reused
 * across calls.
 */
package com.google.android.libraries.navigation.internal.freenav;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.wr.ThreadChecker;

public final class SummaryControllerFactory implements Factory {
  private final Provider<ThreadChecker> callbacksProvider;
  private final Provider<SummaryDependencies> dependenciesProvider;
  private final Provider<Optional<Object>> executorProvider;

  /**
   * Private so that the static create method is the way to obtain a factory.
   */
  private SummaryControllerFactory(
      Provider<SummaryDependencies> dependenciesProvider,
      Provider<Optional<Object>> executorProvider,
      Provider<ThreadChecker> callbacksProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.executorProvider = executorProvider;
    this.callbacksProvider = callbacksProvider;
  }

  private static SummaryController buildController(
      SummaryDependencies dependencies, Optional<Object> executor, ThreadChecker callbacks) {
    return new SummaryController(dependencies, executor, callbacks);
  }

  public static SummaryControllerFactory create(
      Provider<SummaryDependencies> dependenciesProvider,
      Provider<Optional<Object>> executorProvider,
      Provider<ThreadChecker> callbacksProvider) {
    return new SummaryControllerFactory(dependenciesProvider, executorProvider, callbacksProvider);
  }

  @Override
  public final Object get() {
    return createController();
  }

  private final SummaryController createController() {
    // Arguments are evaluated left to right, so the dependencies provider is asked first, then the
    // executor, then the thread checker; a provider that throws stops construction before the
    // later ones are called.
    return buildController(
        this.dependenciesProvider.get(),
        this.executorProvider.get(),
        this.callbacksProvider.get());
  }
}
