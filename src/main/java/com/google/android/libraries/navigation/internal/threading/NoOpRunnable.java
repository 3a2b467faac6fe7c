/*
 * A Runnable whose run does nothing; NOOP is a shared instance built through the int constructor,
 * whose argument is unused.
 */
package com.google.android.libraries.navigation.internal.threading;

/** A no-op Runnable */
public final class NoOpRunnable implements Runnable {

  public static final NoOpRunnable NOOP = new NoOpRunnable(0);

  private NoOpRunnable() {}

  @Override
  public final void run() {}

  public NoOpRunnable(int i) {}
}
