package com.google.android.libraries.navigation.internal.providers2;

/**
 * Holds the shared instance of {@link FeatureExtensionProvider}.
 */
public final class FeatureExtensionProviderHolder {

  /** An instance of {@link FeatureExtensionProvider}. */
  public static final FeatureExtensionProvider instance = new FeatureExtensionProvider();
}
