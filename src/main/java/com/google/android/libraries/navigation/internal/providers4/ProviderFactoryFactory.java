/*
 * Lets the Factory interface hand out CachingProviderFactory objects. newInstance stores the event
 * bus and navigation context providers, and each get() call goes through create and newBuilder to
 * build a new CachingProviderFactory around those same two providers.
 */
package com.google.android.libraries.navigation.internal.providers4;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;

// Factory for CachingProviderFactory.
public final class ProviderFactoryFactory implements Factory {

  /**
   * The constructor is private, so this is the public way in; null providers are not rejected here
   * but by CachingProviderFactory's constructor on the first get().
   */
  public static ProviderFactoryFactory newInstance(
      InstanceProvider<EventBus> eventBus,
      InstanceProvider<NavigationContext> key) {
    return new ProviderFactoryFactory(eventBus, key);
  }
  private ProviderFactoryFactory(
      InstanceProvider<EventBus> eventBus,
      InstanceProvider<NavigationContext> key) {
    this.eventBusProvider = eventBus;
    this.keyProvider = key;
  }

  private final CachingProviderFactory create() {
    return newBuilder(eventBusProvider, keyProvider);
  }

  private final InstanceProvider<EventBus> eventBusProvider;
  private final InstanceProvider<NavigationContext> keyProvider;

  /**
   * Returns Object as Factory requires; each call builds a fresh CachingProviderFactory, not a
   * shared instance.
   */
  @Override
  public Object get() { return this.create(); }
  private static CachingProviderFactory newBuilder(
      InstanceProvider<EventBus> eventBus,
      InstanceProvider<NavigationContext> key) {
    return new CachingProviderFactory(
      eventBus,
      key);
  }
}
