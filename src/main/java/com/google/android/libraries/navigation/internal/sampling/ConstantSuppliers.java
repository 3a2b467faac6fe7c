/*
 * Holds a single shared TrueSupplier so callers can reuse one factory that yields Boolean.TRUE.
 */
package com.google.android.libraries.navigation.internal.sampling;

public final class ConstantSuppliers {
  public static final TrueSupplier instance = new TrueSupplier();
}
