/*
 * Throws the stored Throwable from run, passing checked exceptions through Runnable.run without
 * wrapping them.
 */
package com.google.android.libraries.navigation.internal.threading;

/** A Runnable that throws a Throwable when it's run. */
public final class ThrowingRunnable implements Runnable {

  private Throwable throwable;

  public ThrowingRunnable(Throwable throwable) {
    this.throwable = throwable;
  }

  @Override
  public final void run() {
    try {
      throw this.throwable;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The cast to T is erased at runtime, so x is thrown as it is despite Java's checked-exception
   * rule; the RuntimeException return type only lets callers write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
