/*
 * Builds a new DeviceBootCounter on each get call and initializes it at once through
 * BootCounterInjector, so the returned counter already has its boot count task scheduled. The
 * application, executor and startup runner are resolved from their providers at that moment. The
 * Optional provider is passed through unresolved.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.startup.StartupRunner;

import java.util.concurrent.Executor;

/**
 * A {@link Factory} that creates initialized {@link DeviceBootCounter} objects.
 */
public final class DeviceBootCounterFactory implements Factory {
  private final Provider<Application> applicationProvider;
  /**
   * Handed to the counter as a Provider rather than as a value, so it is never called here.
   */
  private final Provider<Optional<Object>> bootCountProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<StartupRunner> startupRunnerProvider;

  private DeviceBootCounterFactory(
      Provider<Application> applicationProvider,
      Provider<Optional<Object>> bootCountProvider,
      Provider<Executor> executorProvider,
      Provider<StartupRunner> startupRunnerProvider) {
    this.applicationProvider = applicationProvider;
    this.bootCountProvider = bootCountProvider;
    this.executorProvider = executorProvider;
    this.startupRunnerProvider = startupRunnerProvider;
  }

  @Override
  public Object get() {
    return createBootCounter();
  }

  /**
   * init runs before the counter is returned, so callers never receive a counter whose task is
   * unscheduled. Each call resolves the other three providers again.
   */
  private DeviceBootCounter createBootCounter() {
    DeviceBootCounter bootCounter = new DeviceBootCounter();
    BootCounterInjector.initBootCounter(
        bootCounter,
        applicationProvider.get(),
        bootCountProvider,
        executorProvider.get(),
        startupRunnerProvider.get());
    return bootCounter;
  }

  /**
   * Static factory method; the constructor is private, so this is the only way to get an instance.
   */
  public static DeviceBootCounterFactory create(
      Provider<Application> applicationProvider,
      Provider<Optional<Object>> bootCountProvider,
      Provider<Executor> executorProvider,
      Provider<StartupRunner> startupRunnerProvider) {
    return new DeviceBootCounterFactory(
        applicationProvider, bootCountProvider, executorProvider, startupRunnerProvider);
  }
}
