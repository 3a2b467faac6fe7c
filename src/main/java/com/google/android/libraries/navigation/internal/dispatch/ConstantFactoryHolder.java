/*
 * Keeps one PlaceholderFactory, created when this class is initialized, for all callers to share.
 */
package com.google.android.libraries.navigation.internal.dispatch;

/**
 * Holds the shared PlaceholderFactory.
 */
public final class ConstantFactoryHolder {
  public static final PlaceholderFactory placeholderProvider = new PlaceholderFactory();
}
