/*
 * Produces a new FpsProfilerFactory each time a() is called, fetching the clock and metric sink
 * from their providers at that moment. Because each factory keeps its own latest MAIN and
 * AUXILIARY profiler, factories from separate a() calls share no profilers. The private
 * constructor leaves create as the only way to obtain an instance.
 */
package com.google.android.libraries.navigation.internal.fps;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.time.Clock2;

/**
 * Factory for the {@link FpsProfilerFactory} class.
 *
 * <p>Each call creates a new {@link FpsProfilerFactory} from the provided clock and metrics.
 */
public final class FpsProfilerFactoryProvider implements d {
  private final a_2<Clock2> clockProvider;
  private final a_2<ConfigurableMetricSink> metricsProvider;

  private FpsProfilerFactoryProvider(
      a_2<Clock2> clockProvider, a_2<ConfigurableMetricSink> metricsProvider) {
    this.clockProvider = clockProvider;
    this.metricsProvider = metricsProvider;
  }

  private static FpsProfilerFactory newFpsProfilerFactory(
      Clock2 clock, ConfigurableMetricSink metricsProvider) {
    return new FpsProfilerFactory(clock, metricsProvider);
  }

  public static FpsProfilerFactoryProvider create(
      a_2<Clock2> clockProvider, a_2<ConfigurableMetricSink> metricsProvider) {
    return new FpsProfilerFactoryProvider(clockProvider, metricsProvider);
  }

  @Override
  public Object a() {
    return provideFactory();
  }

  private FpsProfilerFactory provideFactory() {
    // Both providers are read on every call, so a later factory picks up whatever clock and sink
    // the providers return then.
    return newFpsProfilerFactory(clockProvider.a(), metricsProvider.a());
  }
}
