/*
 * Builds BatchingEventLogger instances from eight stored providers. create stores them, and every
 * a() call resolves them and constructs a logger through newInstance. Most providers are turned
 * into values at that moment. The client and batch-factory providers are wrapped with agx.e.a, and
 * the sampling-config provider is passed on unresolved.
 */
package com.google.android.libraries.navigation.internal.eventlogging;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleRegistry2;
import com.google.android.libraries.navigation.internal.logging.EventLoggerFactory;

import java.util.concurrent.Executor;

public final class BatchingEventLoggerFactory implements com.google.android.libraries.navigation.internal.agx.d {
  private final a_2<EventLoggerFactory> configProvider;

  private final a_2<Context> contextProvider;

  private final a_2<LifecycleRegistry2> lifecycleRegistryProvider;

  private final a_2<bf> schedulerProvider;

  private final a_2<BatchingClient> clientProvider;

  private final a_2<BatchFactory> batchFactoryProvider;

  private final a_2<DiagnosticsProto.SamplingConfig> samplingConfigProvider;

  private final a_2<Executor> executorProvider;

  private BatchingEventLoggerFactory(a_2<EventLoggerFactory> configProvider,
      a_2<Context> contextProvider,
      a_2<LifecycleRegistry2> lifecycleRegistryProvider,
      a_2<bf> schedulerProvider,
      a_2<BatchingClient> clientProvider,
      a_2<BatchFactory> batchFactoryProvider,
      a_2<DiagnosticsProto.SamplingConfig> samplingConfigProvider,
      a_2<Executor> executorProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.batchFactoryProvider = batchFactoryProvider;
    this.samplingConfigProvider = samplingConfigProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object a() {
    return get();
  }

  /**
   * A new BatchingEventLogger is built on every call, and each one registers itself with the
   * lifecycle registry in its constructor. Callers that need a single logger must keep the result
   * rather than call a() repeatedly.
   */
  private final BatchingEventLogger get() {
    return newInstance(configProvider.a(), contextProvider.a(), lifecycleRegistryProvider.a(), schedulerProvider.a(),
        com.google.android.libraries.navigation.internal.agx.e.a(clientProvider),
        com.google.android.libraries.navigation.internal.agx.e.a(batchFactoryProvider),
        samplingConfigProvider, executorProvider.a());
  }

  /**
   * The only way to obtain this factory, since the constructor is private. No provider is read
   * until a() runs.
   */
  public static BatchingEventLoggerFactory create(a_2<EventLoggerFactory> configProvider,
      a_2<Context> contextProvider,
      a_2<LifecycleRegistry2> lifecycleRegistryProvider,
      a_2<bf> schedulerProvider,
      a_2<BatchingClient> clientProvider,
      a_2<BatchFactory> batchFactoryProvider,
      a_2<DiagnosticsProto.SamplingConfig> samplingConfigProvider,
      a_2<Executor> executorProvider) {
    return new BatchingEventLoggerFactory(configProvider, contextProvider, lifecycleRegistryProvider, schedulerProvider, clientProvider, batchFactoryProvider, samplingConfigProvider, executorProvider);
  }

  /**
   * Passes the resolved EventLoggerFactory held in configProvider, plus the other arguments,
   * straight into the BatchingEventLogger constructor in the same order.
   */
  private static BatchingEventLogger newInstance(EventLoggerFactory config, Context context,
      LifecycleRegistry2 lifecycleRegistry, bf scheduler,
      com.google.android.libraries.navigation.internal.agw.a_2<BatchingClient> clientProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<BatchFactory> batchFactoryProvider,
      a_2<DiagnosticsProto.SamplingConfig> samplingConfigProvider, Executor executor) {
    return new BatchingEventLogger(config, context, lifecycleRegistry, scheduler, clientProvider, batchFactoryProvider, samplingConfigProvider, executor);
  }
}
