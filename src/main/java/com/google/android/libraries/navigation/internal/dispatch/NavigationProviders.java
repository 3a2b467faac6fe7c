/*
 * Static helpers that build logging and transport objects for the factories in this package. They
 * are two logger builders that differ only in their starting ClearcutLogger builder, a counter
 * store built from two loggers, a metric sink chosen by a flag, and a map of three named
 * transports. The factories call these helpers on each get(), so every helper runs again for each
 * request.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Providers;
import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.config.ClearcutConfig;
import com.google.android.libraries.navigation.internal.proto.EncodedTrip;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutControllerAsync;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutControllerImpl;
import com.google.android.libraries.navigation.internal.clearcut.CounterMetrics;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.counters.CounterProvider;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.logger.Writer;

import java.util.Set;

import runtime.DefaultTransportContext;
import runtime.TransportContext;
import runtime.TransportFactoryImpl;
import runtime.TransportRuntime;
import transport.Encoding;
import transport.Transport;

/**
 * Helper functions that provide dependencies needed inside the Navigation SDK.
 */
public class NavigationProviders {
  /**
   * Picks the metric sink depending on the flag provided.
   *
   * @param controller - Provider for the controller wrapped by the asynchronous sink.
   * @param metrics - Provider for the sink used when shouldSendData is false.
   * @param config - Passed to the asynchronous sink.
   * @param shouldSendData - Selects the asynchronous sink when true.
   * @return The selected metric sink.
   */
  public static ConfigurableMetricSink provideNavigator(
      Provider<ClearcutControllerImpl> controller,
      Provider<CounterMetrics> metrics, ClearcutConfig config, boolean shouldSendData) {
    // Only the chosen branch touches its provider. When shouldSendData is true, the controller
    // provider goes to ClearcutControllerAsync unresolved and metrics is never read. When it is
    // false, metrics.get() is called and controller and config go unused.
    return shouldSendData ? new ClearcutControllerAsync(controller, config) : metrics.get();
  }

  public static ClearcutLogger buildClient(Application application, Writer writer,
      String applicationName) {
    ClearcutLogger.Builder clientBuilder = ClearcutLogger
        .newDeidentifiedBuilder(application, applicationName);
    // A null writer skips setWriter, so the deidentified builder keeps whatever writer it starts
    // with.
    if (writer != null) {
      clientBuilder.setWriter(writer);
    }
    return clientBuilder.build();
  }

  public static CounterProvider createStore(Context context,
      ClearcutLogger applicationClient, ClearcutLogger clearcutLogger) {
    // Each logger is wrapped in Providers.of so that CounterProvider receives providers;
    // applicationClient fills the first slot and clearcutLogger the second.
    return new CounterProvider(Providers.of(applicationClient),
        Providers.of(clearcutLogger), context);
  }

  public static ClearcutLogger createClient(Application application, Writer writer,
      String packageName) {
    // Same as buildClient, except that it starts from newBuilder rather than
    // newDeidentifiedBuilder.
    ClearcutLogger.Builder builder = ClearcutLogger.newBuilder(application, packageName);
    if (writer != null) {
      builder.setWriter(writer);
    }
    return builder.build();
  }

  public static ImmutableIntMap<String, Transport<?>> createTransportRegistry(Context context,
      String customLogSourceName, String cororementsLogSourceName,
      String performanceLogSourceName) {
    // The runtime is initialized with the context before its instance and supported encodings are
    // read, and each call of this method calls initialize again.
    TransportRuntime.initialize(context);
    TransportRuntime transportRuntime = TransportRuntime.getInstance();
    Set<Encoding> encoding = TransportRuntime.getSupportedEncodings(null);
    // The builder from TransportContext.builder() is cast to DefaultTransportContext.Builder so
    // that its backendName field can be set directly. If the builder is of another type, the cast
    // throws ClassCastException.
    DefaultTransportContext.Builder builder =
        (DefaultTransportContext.Builder) TransportContext.builder();
    builder.backendName = "cct";
    TransportContext limitCctBackendToConfidentialLevel = builder.build();
    TransportFactoryImpl transportFactory = new TransportFactoryImpl(encoding,
        limitCctBackendToConfidentialLevel, transportRuntime);
    // All three transports share one factory, the proto encoding and the EncodedTrip::toByteArray
    // transformer. They differ only in the log source name, which is both their key in the map and
    // their transport name.
    return ImmutableIntMap.of(
        customLogSourceName, transportFactory.getTransport(customLogSourceName,
            new Encoding("proto"), EncodedTrip::toByteArray),
        cororementsLogSourceName, transportFactory.getTransport(cororementsLogSourceName,
            new Encoding("proto"), EncodedTrip::toByteArray),
        performanceLogSourceName, transportFactory.getTransport(performanceLogSourceName,
            new Encoding("proto"), EncodedTrip::toByteArray));
  }
}
