/*
 * Dependency-injection factory for ElementController. Each get() pulls a PropertyHelper from the
 * injected provider and builds a new DefaultElementController around it through
 * ControllerProvider. It then passes the controller through ProvidesUtil.checkProvided before
 * returning it. Instances come only from create(), because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.controller.ElementController;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.providers.Provider;

public final class ControllerFactory implements Factory {
  private final Provider<PropertyHelper> navigatorProvider;

  private ControllerFactory(Provider<PropertyHelper> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static ControllerFactory create(Provider<PropertyHelper> navigatorProvider) {
    return new ControllerFactory(navigatorProvider);
  }

  private static ElementController createFromNavigator(PropertyHelper navigator) {
    ElementController controller = ControllerProvider.createController(navigator);
    return ProvidesUtil.checkProvided(controller);
  }

  /**
   * Builds a fresh controller on each call, querying the provider each time; nothing is cached.
   */
  @Override
  public final Object get() {
    return provideController();
  }

  private final ElementController provideController() {
    return createFromNavigator(this.navigatorProvider.get());
  }
}
