package com.google.android.libraries.navigation.internal.providers2;

/**
 * Holds the shared instance of {@link ServiceExtensionProvider}.
 */
public final class ServiceExtensionProviderHolder {

  /** An instance of {@link ServiceExtensionProvider}. */
  public static final ServiceExtensionProvider instance = new ServiceExtensionProvider();
}
