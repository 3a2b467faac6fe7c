/*
 * Supplier that answers every get() with Boolean.FALSE; the shared INSTANCE is built through the
 * int constructor, whose argument is not stored.
 */
package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.base.Supplier;

/**
 * A supplier that always returns false.
 */
public final class FalseSupplier implements Supplier {

  public static final FalseSupplier INSTANCE = new FalseSupplier(0);

  private FalseSupplier() {}

  @Override
  public final Object get() {
    return Boolean.FALSE;
  }

  public FalseSupplier(int ignored) {}
}
