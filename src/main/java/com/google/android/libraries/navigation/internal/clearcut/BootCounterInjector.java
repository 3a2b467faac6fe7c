/*
 * Forwards its arguments unchanged to DeviceBootCounter.init, which schedules the boot count task.
 * The Optional provider is handed over as a provider, while the application, executor and startup
 * runner arrive already resolved by the caller.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.startup.StartupRunner;

import java.util.concurrent.Executor;

/**
 * Static entry point for initializing a {@link DeviceBootCounter}.
 */
public final class BootCounterInjector {
  public static void initBootCounter(
      DeviceBootCounter bootCounterImpl,
      Application application,
      Provider<Optional<Object>> bootCounter,
      Executor executor,
      StartupRunner startupRunner) {
    bootCounterImpl.init(application, bootCounter, executor, startupRunner);
  }
}
