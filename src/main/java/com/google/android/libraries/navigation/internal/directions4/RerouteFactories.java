package com.google.android.libraries.navigation.internal.directions4;

/**
 * Holds the factory for the unimplemented reroute fetcher.
 */
public final class RerouteFactories {

  /**
   * Shared single instance; each create call still returns a new fetcher.
   */
  public static final RerouteFactory factory = new RerouteFactory();
}
