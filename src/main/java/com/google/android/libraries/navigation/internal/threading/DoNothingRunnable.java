/*
 * A Runnable whose run does nothing; NOOP is a shared instance built through the int constructor,
 * which ignores its argument.
 */
package com.google.android.libraries.navigation.internal.threading;

/** No-op runnable. */
public final class DoNothingRunnable implements Runnable {

  public static final DoNothingRunnable NOOP = new DoNothingRunnable(0);

  private DoNothingRunnable() {}

  @Override
  public final void run() {}

  public DoNothingRunnable(int i) {}
}
