package com.google.android.libraries.navigation.internal.components;

import android.app.Service;

/** Creates components from their interface classes. */
public interface ComponentFactory {

  /**
   * Creates a component for a particular application component interface (defined via
   * componentClazz).
   */
  <T extends ApplicationComponent> T createComponent(Class<T> componentClazz);

  /**
   * Creates a component for a particular service component interface (defined via
   * componentClazz) for the given service.
   */
  <T extends ServiceComponent> T createServiceComponent(Class<T> componentClazz, Service service);
}
