package com.google.android.libraries.navigation.internal.fps;

import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.time.Clock2;

/**
 * Factory class for {@link FpsProfiler} that can be used to create Fps profilers on-demand.
 *
 * <p>It supports creation of two types of profilers:
 *
 * <ul>
 *   <li>Main event loop profiler
 *   <li>Auxiliary profiler
 * </ul>
 *
 * <p>The most recently created profiler of each type is kept.
 */
public final class FpsProfilerFactory {
  /**
   * Only the latest profiler of each type is kept; earlier ones are dropped, not closed.
   */
  private FpsProfiler mainProfiler = null;
  private FpsProfiler auxiliaryProfiler = null;
  private final Clock2 clock;
  private final ConfigurableMetricSink metricsProvider;

  public FpsProfilerFactory(Clock2 clock, ConfigurableMetricSink metrics) {
    this.clock = clock;
    this.metricsProvider = metrics;
  }

  /**
   * Creates and returns a new {@link FpsProfiler} based on the given {@link
   * FpsProfiler.ProfilerType}.
   */
  public FpsProfiler createFpsProfiler(FpsProfiler.ProfilerType profilerType) {
    // Every call builds a new profiler, even if one of that type already exists.
    switch (profilerType) {
      case MAIN:
        mainProfiler = new FpsProfiler(profilerType, clock, metricsProvider);
        return mainProfiler;
      case AUXILIARY:
        auxiliaryProfiler = new FpsProfiler(profilerType, clock, metricsProvider);
        return auxiliaryProfiler;
      // Reached only if a ProfilerType constant is added without a case here.
      default:
        throw new IllegalStateException(
            String.format(
                "Unexpected identifier: %s, is it added to FpsProfilers.createFpsProfiler()?",
                profilerType));
    }
  }
}
