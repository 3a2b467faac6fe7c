/*
 * Factory that builds a HealthStatsCollector from the Context its provider supplies.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class HealthStatsCollectorFactory implements Factory {
  private final Provider<Context> provider;

  private HealthStatsCollectorFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  private static HealthStatsCollector newHealthStatsCollector(Context context) {
    return new HealthStatsCollector(context);
  }

  public static HealthStatsCollectorFactory create(Provider<Context> provider) {
    return new HealthStatsCollectorFactory(provider);
  }

  /**
   * Creates a new collector on every call; each collector owns its own HealthStatsState, so
   * snapshots converted by one collector share no state with those converted by another.
   */
  @Override
  public final Object get() {
    return provideHealthStatsCollector();
  }

  private final HealthStatsCollector provideHealthStatsCollector() {
    return newHealthStatsCollector(provider.get());
  }
}
