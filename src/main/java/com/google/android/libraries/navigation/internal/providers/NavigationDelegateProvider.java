/*
 * Builds the NavigationDelegate for injection. get() asks the ServiceProvider provider for a
 * service, and ServiceAdapterFactory wraps it in a new NavigationDelegateAdapter. The result then
 * passes through ProvidesUtil.wrap.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.service.ServiceProvider;

public final class NavigationDelegateProvider implements Factory<NavigationDelegate> {
  private final Provider<ServiceProvider> provider;

  private NavigationDelegateProvider(Provider<ServiceProvider> provider) {
    this.provider = provider;
  }

  public static NavigationDelegateProvider create(Provider<ServiceProvider> provider) {
    return new NavigationDelegateProvider(provider);
  }

  private static NavigationDelegate provideDelegate(ServiceProvider serviceProvider) {
    // wrapService constructs a new adapter on every call, so at this step no adapter is shared
    // between get() calls, even for the same service.
    return ProvidesUtil.wrap(ServiceAdapterFactory.wrapService(serviceProvider));
  }

  private NavigationDelegate provide() {
    return provideDelegate(this.provider.get());
  }

  @Override
  public NavigationDelegate get() {
    return provide();
  }
}
