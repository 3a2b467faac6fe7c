/*
 * Runnable whose run() does nothing; INSTANCE is one shared object callers can reuse.
 */
package com.google.android.libraries.navigation.internal.metrics;

/** Shared no-op {@link Runnable}. */
public final class NoOpRunnable implements Runnable {

  public static final NoOpRunnable INSTANCE = new NoOpRunnable(0);

  private NoOpRunnable() {
  }

  @Override
  public final void run() {}

  public NoOpRunnable(int ignored) {
  }
}
