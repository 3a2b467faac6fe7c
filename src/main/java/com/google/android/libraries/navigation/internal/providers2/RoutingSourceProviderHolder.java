package com.google.android.libraries.navigation.internal.providers2;

/**
 * Holds the shared {@link RoutingSourceProvider}.
 */
public final class RoutingSourceProviderHolder {

  /**
   * One stateless factory is shared by all users.
   */
  public static final RoutingSourceProvider instance = new RoutingSourceProvider();
}
