/*
 * Adapts the injected NavigationController into a Runnable. Each get() fetches a controller,
 * ProviderUtils.asRunnable turns it into a method reference to its run(), and ProvidesUtil.wrap is
 * applied to the result.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.clientparameters.NavigationController;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;

public final class RunnableProvider implements Factory<Runnable> {
  private final Provider<NavigationController> provider;

  private RunnableProvider(Provider<NavigationController> provider) {
    this.provider = provider;
  }

  public static RunnableProvider create(Provider<NavigationController> provider) {
    return new RunnableProvider(provider);
  }

  public static Runnable createRunnable(NavigationController controller) {
    // The method reference binds that controller when it is created, so running the Runnable calls
    // run() on it; a null controller throws NullPointerException here rather than later.
    return ProvidesUtil.wrap(ProviderUtils.asRunnable(controller));
  }

  private Runnable provide() {
    return createRunnable(this.provider.get());
  }

  @Override
  public Runnable get() {
    return provide();
  }
}
