/*
 * Provides a shared Runnable whose run does nothing, for wherever an action is required.
 */
package com.google.android.libraries.navigation.internal.act;

public final class NoOpRunnable implements Runnable {

  public static final NoOpRunnable INSTANCE = new NoOpRunnable(0);

  private NoOpRunnable() {
  }

  @Override
  public final void run() {}

  public NoOpRunnable(int i) {
  }
}
