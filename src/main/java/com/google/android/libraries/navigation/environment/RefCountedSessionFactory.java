/*
 * Injection factory that builds a fresh RefCountedSession on each get call from four providers.
 * The CacheManager and PropertyHelper providers are queried eagerly inside get. The
 * RadioStatusSource and Initializer providers are wrapped as Lazy values and are only asked for an
 * instance when the session calls get on them. For the RadioStatusSource that first happens on the
 * session's first onStart. Instances come from the static create method, since the constructor is
 * private.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.ja.CacheManager;
import com.google.android.libraries.navigation.internal.inject.Lazy;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProviderUtil;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.ek.RadioStatusSource;
import com.google.android.libraries.navigation.internal.ht.Initializer;

public final class RefCountedSessionFactory implements Factory {
  private final Provider<CacheManager> lifecycleProvider;

  private final Provider<RadioStatusSource> sessionListenersProvider;

  private final Provider<PropertyHelper> resourcesProvider;

  private final Provider<Initializer> eventSinksProvider;

  private RefCountedSessionFactory(
      Provider<CacheManager> lifecycleProvider,
      Provider<RadioStatusSource> sessionListenersProvider,
      Provider<PropertyHelper> resourcesProvider,
      Provider<Initializer> eventSinksProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.sessionListenersProvider = sessionListenersProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventSinksProvider = eventSinksProvider;
  }

  @Override
  public Object get() {
    // Each call yields a distinct session with its own reference count, and the two eager
    // providers are queried once per call.
    return provideSession(
        lifecycleProvider.get(),
        ProviderUtil.lazy(sessionListenersProvider),
        resourcesProvider.get(),
        ProviderUtil.lazy(eventSinksProvider));
  }

  /**
   * Stores the four providers without resolving any, so nothing is built until get is called.
   */
  public static RefCountedSessionFactory create(
      Provider<CacheManager> lifecycleProvider,
      Provider<RadioStatusSource> sessionListenersProvider,
      Provider<PropertyHelper> resourcesProvider,
      Provider<Initializer> eventSinksProvider) {
    return new RefCountedSessionFactory(
        lifecycleProvider, sessionListenersProvider, resourcesProvider, eventSinksProvider);
  }

  private static RefCountedSession provideSession(
      CacheManager lifecycle,
      Lazy<RadioStatusSource> sessionListeners,
      PropertyHelper resources,
      Lazy<Initializer> eventSinks) {
    return new RefCountedSession(lifecycle, sessionListeners, resources, eventSinks);
  }
}
