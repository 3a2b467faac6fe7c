package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.base.Supplier;

/**
 * Allows using a Runnable as a Supplier that always returns null.
 */
public final class RunnableAdapter implements Supplier {
  private Runnable runnable;

  public RunnableAdapter(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final Object get() {
    // Exceptions from the runnable propagate to the caller; null is returned only on normal
    // completion.
    runnable.run();
    return null;
  }
}
