/*
 * Supplies RerouteHandler instances from three providers. create wraps the providers without
 * resolving them, and each call to get resolves all three and constructs a new handler.
 */
package com.google.android.libraries.navigation.internal.reroute;

import android.app.Application;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;

/** Factory for RerouteHandler. */
public final class RerouteHandlerFactory implements Factory<RerouteHandler> {

  private final Provider<Application> application;
  private final Provider<java.util.concurrent.Executor> executor;
  private final Provider<Clock> config;

  private RerouteHandlerFactory(
      Provider<Application> application,
      Provider<java.util.concurrent.Executor> executor,
      Provider<Clock> config) {
    this.application = application;
    this.executor = executor;
    this.config = config;
  }

  @Override
  public final RerouteHandler get() {
    return provide();
  }

  private final RerouteHandler provide() {
    // Resolved in constructor order: Application, Executor, Clock.
    return newInstance(application.get(), executor.get(), config.get());
  }

  private static RerouteHandler newInstance(
      Application application,
      java.util.concurrent.Executor executor,
      Clock config) {
    return new RerouteHandler(application, executor, config);
  }

  /** returns {@link RerouteHandlerFactory} instance. */
  public static RerouteHandlerFactory create(
      Provider<Application> application,
      Provider<java.util.concurrent.Executor> executor,
      Provider<Clock> config) {
    // The constructor is private, so this is the only way to build the factory.
    return new RerouteHandlerFactory(application, executor, config);
  }
}
