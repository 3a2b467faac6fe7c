package com.google.android.libraries.navigation.internal.tasks;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.TaskConfig;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;

/**
 * Creates instances of Helper and initializes them with a TaskConfig and a
 * NavigationContext provider.
 */
public final class HelperFactory implements Factory {

  private final Provider<Context> contextProvider;
  private final Provider<TaskController> controllerProvider;
  private final Provider<TaskConfig> configProvider;
  private final Provider<NavigationContext> listenerProvider;

  private HelperFactory(
      Provider<Context> contextProvider,
      Provider<TaskController> controllerProvider,
      Provider<TaskConfig> configProvider,
      Provider<NavigationContext> listenerProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
  }

  private static Helper createComponent(
      Context context, TaskController controller) {
    return new Helper(context, controller);
  }

  /**
   * Creates a new instance of this provider type.
   *
   * @param contextProvider provider for {@code Context}
   * @param controllerProvider provider for {@code TaskController}
   * @param configProvider provider for {@code TaskConfig}
   * @param listenerProvider provider for {@code NavigationContext}
   * @return the new instance of the provider type
   */
  public static HelperFactory create(
      Provider<Context> contextProvider,
      Provider<TaskController> controllerProvider,
      Provider<TaskConfig> configProvider,
      Provider<NavigationContext> listenerProvider) {
    return new HelperFactory(contextProvider, controllerProvider, configProvider, listenerProvider);
  }

  private final Helper buildHelper() {
    // The helper is constructed first and then initialized with the config. The NavigationContext
    // provider itself is passed, not a resolved value, so resolution is left to the helper.
    Helper returnValue = createComponent(
        contextProvider.get(), controllerProvider.get());
    returnValue.initialize(configProvider.get(), listenerProvider);
    return returnValue;
  }

  @Override
  public final Object get() {
    return buildHelper();
  }
}
