package com.google.android.libraries.navigation.internal.clearcut;

/** Holds the shared {@link CounterMetricsFactory}. */
public final class MetricsModule {
  /**
   * Shared single instance; each get still returns a new CounterMetrics.
   */
  public static final CounterMetricsFactory counterMetricsFactory = new CounterMetricsFactory();
}
