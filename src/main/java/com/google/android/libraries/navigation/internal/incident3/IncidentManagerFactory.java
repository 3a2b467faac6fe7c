/*
 * Builds IncidentManager instances for the dependency-injection graph from six providers, one per
 * constructor argument. The constructor is private, so create is the only way to obtain a factory.
 * get resolves every provider and passes the values through newInstance to the IncidentManager
 * constructor, in the order Clock, ConfigProvider, NavigationContext, AccountSession, Executor,
 * Dispatcher. Each call to get constructs a new IncidentManager.
 */
package com.google.android.libraries.navigation.internal.incident3;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

/**
 * Provides an instance of IncidentManager with its dependencies.
 */
public final class IncidentManagerFactory implements Factory<IncidentManager> {
  private final Provider<AccountSession> evManagerProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<ConfigProvider> eventBusProvider;
  private final Provider<NavigationContext> navigationStateProvider;
  private final Provider<Dispatcher> timeSourceProvider;
  /**
   * Supplies the Clock that is passed as the constructor's first argument.
   */
  private final Provider<Clock> configProvider;

  private IncidentManagerFactory(Provider<Clock> configProvider,
      Provider<ConfigProvider> eventBusProvider,
      Provider<NavigationContext> navigationStateProvider,
      Provider<AccountSession> evManagerProvider,
      Provider<Executor> executorProvider,
      Provider<Dispatcher> timeSourceProvider) {
    this.configProvider = configProvider;
    this.eventBusProvider = eventBusProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.evManagerProvider = evManagerProvider;
    this.executorProvider = executorProvider;
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public final IncidentManager get() {
    // Every call goes through provide, so nothing is cached here, and two calls give two distinct
    // managers.
    return provide();
  }

  private final IncidentManager provide() {
    // Each provider is asked for its value at this moment, in argument order, once per call to
    // get.
    return newInstance(configProvider.get(),
    eventBusProvider.get(),
    navigationStateProvider.get(),
    evManagerProvider.get(),
    executorProvider.get(),
    timeSourceProvider.get());
  }

  private static IncidentManager newInstance(Clock configProvider,
      ConfigProvider eventBusProvider,
      NavigationContext navigationStateProvider,
      AccountSession evManagerProvider,
      Executor executorProvider,
      Dispatcher timeSourceProvider) {
    // The argument order must match the IncidentManager constructor. All six parameter types
    // differ, so a swapped pair fails to compile rather than silently mixing dependencies.
    return new IncidentManager(configProvider,
    eventBusProvider,
    navigationStateProvider,
    evManagerProvider,
    executorProvider,
    timeSourceProvider);
  }

  /**
   * Provides an instance of {@link IncidentManagerFactory}.
   */
  public static IncidentManagerFactory create(Provider<Clock> configProvider,
      Provider<ConfigProvider> eventBusProvider,
      Provider<NavigationContext> navigationStateProvider,
      Provider<AccountSession> evManagerProvider,
      Provider<Executor> executorProvider,
      Provider<Dispatcher> timeSourceProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new IncidentManagerFactory(configProvider, eventBusProvider,
        navigationStateProvider, evManagerProvider, executorProvider, timeSourceProvider);
  }
}
