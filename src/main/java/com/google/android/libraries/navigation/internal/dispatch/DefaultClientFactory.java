/*
 * Supplies a logger in the same way as ApplicationClientFactory, but through
 * NavigationProviders.createClient, which starts from ClearcutLogger.newBuilder instead of the
 * deidentified builder. Each get() reads the application, writer and package name from the
 * providers and builds again, because nothing is cached.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import android.app.Application;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.logger.Writer;

/**
 * Provides the logger built by NavigationProviders.createClient.
 */
public final class DefaultClientFactory
    implements Factory {
  private final Provider<Application> applicationProvider;
  private final Provider<Writer> optionsProvider;
  private final Provider<String> nameProvider;

  private static ClearcutLogger createFallbackClient(Application application,
      Writer writer, String packageName) {
    // A null writer from optionsProvider is accepted: createClient then skips setWriter and the
    // builder keeps its own writer.
    return ProvidesUtil.checkNotNull(
        NavigationProviders.createClient(application, writer, packageName));
  }

  @Override
  public final Object get() {
    return getClient();
  }

  private final ClearcutLogger getClient() {
    // Arguments are resolved in the order application, writer, package name on every call.
    return createFallbackClient(applicationProvider.get(), optionsProvider.get(),
        nameProvider.get());
  }

  private DefaultClientFactory(Provider<Application> applicationProvider,
      Provider<Writer> optionsProvider, Provider<String> nameProvider) {
    this.applicationProvider = applicationProvider;
    this.optionsProvider = optionsProvider;
    this.nameProvider = nameProvider;
  }

  public static DefaultClientFactory create(Provider<Application> applicationProvider,
      Provider<Writer> optionsProvider, Provider<String> nameProvider) {
    return new DefaultClientFactory(applicationProvider, optionsProvider, nameProvider);
  }
}
