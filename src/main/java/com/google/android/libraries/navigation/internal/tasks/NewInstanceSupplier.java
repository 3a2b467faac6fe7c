package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.base.Supplier;

/** A supplier that creates new instances on each Get. */
public final class NewInstanceSupplier implements Supplier {

  private Helper dependency;

  public NewInstanceSupplier(Helper dependency) {
    this.dependency = dependency;
  }

  @Override
  public final Object get() {
    // The dependency is never used here, and every call returns a distinct TaskState.
    return new TaskState();
  }
}
