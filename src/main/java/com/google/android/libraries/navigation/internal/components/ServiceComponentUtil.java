package com.google.android.libraries.navigation.internal.components;

import android.app.Service;

/**
 * A utility for getting the component for a Service.
 */
public final class ServiceComponentUtil {

  /** Retrieves the component for a service, or null if no factory is set. */
  public static <T extends ServiceComponent> T getServiceComponent(Class<T> componentClazz,
      Service service) {
    // The factory may not be set yet.
    final ComponentFactory factory = ComponentRegistry.factory;
    // Reading the volatile field once into a local keeps the null check and the use consistent.
    if (factory == null) {
      return null;
    }
    return factory.createServiceComponent(componentClazz, service);
  }
}
