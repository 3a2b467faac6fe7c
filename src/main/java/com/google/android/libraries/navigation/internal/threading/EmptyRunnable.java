/*
 * A Runnable whose run returns at once; NOOP is a shared instance made through the int
 * constructor, whose argument is ignored.
 */
package com.google.android.libraries.navigation.internal.threading;

/** A no-op Runnable that simply returns. */
public final class EmptyRunnable implements Runnable {

  public static final EmptyRunnable NOOP = new EmptyRunnable(0);

  private EmptyRunnable() {}

  @Override
  public final void run() {}

  public EmptyRunnable(int i) {}
}
