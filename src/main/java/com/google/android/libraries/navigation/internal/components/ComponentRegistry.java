/*
 * Global holder for the ComponentFactory; the field is volatile so a factory set on one thread is
 * seen by readers on others.
 */
package com.google.android.libraries.navigation.internal.components;

/**
 * Holds the factory used to create components.
 */
@Deprecated
public final class ComponentRegistry {

  public static volatile ComponentFactory factory;

  @Deprecated
  public static <T extends ApplicationComponent> T getComponent(Class<T> componentClazz) {
    return factory.createComponent(componentClazz);
  }

  @Deprecated
  public static boolean isFactorySet() {
    return factory != null;
  }
}
