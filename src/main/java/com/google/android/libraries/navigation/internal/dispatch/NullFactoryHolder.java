/*
 * Keeps one NullFactory, created on class initialization, for shared use.
 */
package com.google.android.libraries.navigation.internal.dispatch;

/**
 * Holds nullProvider
 */
public final class NullFactoryHolder {
  public static final NullFactory nullProvider = new NullFactory();
}
