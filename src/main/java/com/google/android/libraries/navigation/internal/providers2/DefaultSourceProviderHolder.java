package com.google.android.libraries.navigation.internal.providers2;

/**
 * Holds the shared {@link DefaultSourceProvider}.
 */
public final class DefaultSourceProviderHolder {

  /**
   * One stateless factory is shared by all users.
   */
  public static final DefaultSourceProvider instance = new DefaultSourceProvider();
}
