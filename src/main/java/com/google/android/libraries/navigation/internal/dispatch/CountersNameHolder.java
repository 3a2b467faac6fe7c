/*
 * Keeps one CountersNameFactory, created on class initialization, for all callers to share.
 */
package com.google.android.libraries.navigation.internal.dispatch;

/**
 * Holds the shared CountersNameFactory.
 */
public final class CountersNameHolder {
  public static final CountersNameFactory counterNameProvider = new CountersNameFactory();
}
