package com.google.android.libraries.navigation.internal.providers3;

import android.app.Application;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;

/** Provides the {@link Resources} of the application. */
public final class ResourcesProvider implements Factory {
  private final Provider<Application> applicationProvider;

  private ResourcesProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * A null from getResources() is rejected here instead of being handed to consumers.
   */
  public static Resources provideResources(Application application) {
    return ProvidesUtil.checkNotNullFromProvides(application.getResources());
  }

  /**
   * Creates a new instance of this provider type.
   *
   * @param applicationProvider provider for application
   * @return the new instance of the provider type
   */
  public static ResourcesProvider create(Provider<Application> applicationProvider) {
    return new ResourcesProvider(applicationProvider);
  }

  @Override
  public final Object get() {
    // The application is fetched from its provider on every call, so no Resources instance is
    // cached by this factory.
    return resolveResources();
  }

  private final Resources resolveResources() {
    return provideResources(applicationProvider.get());
  }
}
