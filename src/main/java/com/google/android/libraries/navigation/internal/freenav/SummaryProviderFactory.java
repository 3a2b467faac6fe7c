/*
 * Builds SummaryProvider instances for the Factory interface from an application provider and a
 * notification options provider. create only stores the providers; each get() asks both for a
 * value and constructs a new SummaryProvider, which in turn creates its own TextJoiner from the
 * application's resources, so nothing is shared between calls.
 */
package com.google.android.libraries.navigation.internal.freenav;

import android.app.Application;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.options.NotificationOptions;

public final class SummaryProviderFactory implements Factory {
  private final Provider<Application> applicationProvider;
  private final Provider<NotificationOptions> componentSourceProvider;

  private SummaryProviderFactory(Provider<Application> applicationProvider, Provider<NotificationOptions> componentSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.componentSourceProvider = componentSourceProvider;
  }

  private static SummaryProvider newSummaryProvider(Application application, NotificationOptions componentSource) {
    return new SummaryProvider(application, componentSource);
  }

  public static SummaryProviderFactory create(Provider<Application> applicationProvider, Provider<NotificationOptions> componentSourceProvider) {
    return new SummaryProviderFactory(applicationProvider, componentSourceProvider);
  }

  @Override
  public final Object get() {
    return createSummaryProvider();
  }

  private final SummaryProvider createSummaryProvider() {
    // The application provider is called before the options provider because arguments are
    // evaluated left to right.
    return newSummaryProvider(this.applicationProvider.get(), this.componentSourceProvider.get());
  }
}
