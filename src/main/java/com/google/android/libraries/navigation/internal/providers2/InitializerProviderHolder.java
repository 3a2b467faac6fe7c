package com.google.android.libraries.navigation.internal.providers2;

/**
 * Holds a factory that creates an initializer.
 */
public final class InitializerProviderHolder {

  /**
   * One stateless factory is shared by all users.
   */
  public static final InitializerProvider instance = new InitializerProvider();
}
