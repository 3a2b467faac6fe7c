package com.google.android.libraries.navigation.internal.kd;

/** Holds the factory for {@link ClientIdRegistry}. */
public final class ClientIdRegistryHolder {
  /**
   * A factory rather than a registry: every call to a() returns a new, empty ClientIdRegistry.
   */
  public static final ClientIdRegistryFactory REGISTRY = new ClientIdRegistryFactory();
}
