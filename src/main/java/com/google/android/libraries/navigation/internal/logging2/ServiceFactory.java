/*
 * Injection factory for the ElementListener service. Each get() resolves all four providers in
 * argument order: context, executor, scheduled executor, then config. It hands the results to
 * createService, which returns the shared NoOpListener.INSTANCE through ProvidesUtil.checkProvided
 * whatever they are. So every call yields the same no-op listener, while the providers are still
 * queried each time.
 */
package com.google.android.libraries.navigation.internal.logging2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.config.ClientConfig;
import com.google.android.libraries.navigation.internal.executors.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.listeners.ElementListener;
import com.google.android.libraries.navigation.internal.providers.Provider;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<ScheduledExecutor> scheduledExecutorProvider;
  private final Provider<ClientConfig> configProvider;

  private ServiceFactory(
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<ScheduledExecutor> scheduledExecutorProvider,
      Provider<ClientConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
    this.configProvider = configProvider;
  }

  /**
   * The only way to build one. The providers are stored here and are not queried until get().
   */
  public static ServiceFactory create(
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<ScheduledExecutor> scheduledExecutorProvider,
      Provider<ClientConfig> configProvider) {
    return new ServiceFactory(contextProvider, executorProvider, scheduledExecutorProvider, configProvider);
  }

  private static ElementListener createService(Context context, Executor executor, ScheduledExecutor scheduledExecutor, ClientConfig config) {
    return ProvidesUtil.checkProvided(NoOpListener.INSTANCE);
  }

  /**
   * A provider that throws or blocks affects this call, even though the listener returned does not
   * depend on its value.
   */
  @Override
  public final Object get() {
    return provideService();
  }

  private final ElementListener provideService() {
    return createService(contextProvider.get(), executorProvider.get(), scheduledExecutorProvider.get(), configProvider.get());
  }
}
