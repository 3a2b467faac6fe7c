/*
 * Builds a new DropdownAction on every get call from four injected providers. The place events
 * provider is handed over as a Lazy from ProviderUtil.lazy. The flags, startup repository and
 * executor providers are resolved with get each time an action is built. Instances come only from
 * create, since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.dropdown;

import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.ProviderUtil;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.placeevents.PlaceEventsClient;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.startup.StartupRepository;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Factory {
  private final Provider<PlaceEventsClient> contextProvider;
  private final Provider<ClientFactory> flagsProvider;
  private final Provider<StartupRepository> repositoryProvider;
  private final Provider<Executor> executorProvider;

  private ProviderFactory(
      Provider<PlaceEventsClient> contextProvider,
      Provider<ClientFactory> flagsProvider,
      Provider<StartupRepository> repositoryProvider,
      Provider<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.flagsProvider = flagsProvider;
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Takes already-resolved values, keeping provider handling in createInstance; it returns a fresh
   * DropdownAction each time, with no caching.
   */
  private static DropdownAction newInstance(
      Lazy<PlaceEventsClient> placeEvents,
      ClientFactory flags,
      StartupRepository repository,
      Executor executor) {
    return new DropdownAction(placeEvents, flags, repository, executor);
  }

  public static ProviderFactory create(
      Provider<PlaceEventsClient> contextProvider,
      Provider<ClientFactory> flagsProvider,
      Provider<StartupRepository> repositoryProvider,
      Provider<Executor> executorProvider) {
    return new ProviderFactory(contextProvider, flagsProvider, repositoryProvider, executorProvider);
  }

  @Override
  public final Object get() {
    // Returns Object to satisfy Factory; the runtime type is always DropdownAction, and each call
    // yields a new one.
    return createInstance();
  }

  private final DropdownAction createInstance() {
    return newInstance(
        ProviderUtil.lazy(this.contextProvider),
        this.flagsProvider.get(),
        this.repositoryProvider.get(),
        this.executorProvider.get());
  }
}
