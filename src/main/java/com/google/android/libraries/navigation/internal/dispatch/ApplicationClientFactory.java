/*
 * Supplies a logger to the injection graph: each get() reads the application, writer and name from
 * its three providers and hands them to NavigationProviders.buildClient, which starts from
 * ClearcutLogger's deidentified builder. The static create method is the only way to build one.
 * Nothing is cached, so every get() resolves all three providers again and calls buildClient anew.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import android.app.Application;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.logger.Writer;

/**
 * Provides the logger built by NavigationProviders.buildClient.
 */
public final class ApplicationClientFactory
    implements Factory {
  private final Provider<Application> applicationProvider;
  private final Provider<Writer> optionsProvider;
  private final Provider<String> nameProvider;

  private static ClearcutLogger createClient(Application application, Writer writer,
      String applicationName) {
    // The logger returned by buildClient passes through ProvidesUtil.checkNotNull before it leaves
    // the factory.
    return ProvidesUtil.checkNotNull(
        NavigationProviders.buildClient(application, writer, applicationName));
  }

  @Override
  public final Object get() {
    return getClient();
  }

  private final ClearcutLogger getClient() {
    // Providers are read in argument order on each call: application, then writer, then name.
    return createClient(applicationProvider.get(), optionsProvider.get(), nameProvider.get());
  }

  private ApplicationClientFactory(
      Provider<Application> applicationProvider, Provider<Writer> optionsProvider,
      Provider<String> nameProvider) {
    this.applicationProvider = applicationProvider;
    this.optionsProvider = optionsProvider;
    this.nameProvider = nameProvider;
  }

  public static ApplicationClientFactory create(
      Provider<Application> applicationProvider, Provider<Writer> optionsProvider,
      Provider<String> nameProvider) {
    return new ApplicationClientFactory(applicationProvider, optionsProvider, nameProvider);
  }
}
