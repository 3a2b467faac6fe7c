package com.google.android.libraries.navigation.environment;

import android.app.Application;

/** Builds a {@link NavigationEnvironment} instance. */
public interface EnvironmentBuilder {
  /** Sets the application object. */
  EnvironmentBuilder setApplication(Application application);

  /** Sets the API key. */
  EnvironmentBuilder setApiKey(String apiKey);

  /** Builds an instance of the {@link NavigationEnvironment}. */
  NavigationEnvironment build();
}
