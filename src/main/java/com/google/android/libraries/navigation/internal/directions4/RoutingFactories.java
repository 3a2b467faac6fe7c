package com.google.android.libraries.navigation.internal.directions4;

/**
 * Holds the factory for the unimplemented route request provider.
 */
public final class RoutingFactories {
  /**
   * Shared single instance; each create call still returns a new provider.
   */
  public static final HandlerFactory factory = new HandlerFactory();
}
