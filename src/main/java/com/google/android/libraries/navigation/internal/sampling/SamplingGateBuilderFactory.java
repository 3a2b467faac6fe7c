/*
 * Factory whose get() returns a new SamplingGateBuilder sharing the same four providers. The
 * providers are passed on unresolved, so nothing is fetched here; the builder checks them for null
 * at construction and resolves them at each build().
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

import java.util.concurrent.Executor;

public final class SamplingGateBuilderFactory implements Factory {
  private final Provider<Context> context;
  private final Provider<Executor> executor;
  private final Provider<SamplerSelector> configSupplier;
  private final Provider<Boolean> enabledSupplier;
  private SamplingGateBuilderFactory(Provider<Context> context, Provider<Executor> executor,
      Provider<SamplerSelector> configSupplier, Provider<Boolean> enabledSupplier) {
    this.context = context;
    this.executor = executor;
    this.configSupplier = configSupplier;
    this.enabledSupplier = enabledSupplier;
  }

  public static SamplingGateBuilderFactory create(Provider<Context> context,
      Provider<Executor> executor, Provider<SamplerSelector> configSupplier, Provider<Boolean> enabledSupplier) {
    return new SamplingGateBuilderFactory(context, executor, configSupplier, enabledSupplier);
  }

  @Override
  public final Object get() {
    return buildBuilder();
  }

  private final SamplingGateBuilder buildBuilder() {
    // Each get() call creates a distinct builder, and none is cached.
    return buildBuilder(context, executor, configSupplier, enabledSupplier);
  }

  private static SamplingGateBuilder buildBuilder(Provider<Context> context,
      Provider<Executor> executor, Provider<SamplerSelector> configSupplier, Provider<Boolean> enabledSupplier) {
    return new SamplingGateBuilder(context, executor, configSupplier, enabledSupplier);
  }
}
