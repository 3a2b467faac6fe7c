/*
 * Implements a_2 by returning Boolean.FALSE from a(). LabelFactory hands the shared FALSE_SUPPLIER
 * instance to its secondary LabelCache in place of a caller-given supplier.
 */
package com.google.android.libraries.navigation.internal.labels2;

/**
 * A supplier that always returns {@code false}.
 */
public final class FalseSupplier implements com.google.android.libraries.navigation.internal.aht.a_2 {
    public static final FalseSupplier FALSE_SUPPLIER = new FalseSupplier(0);

    private FalseSupplier() {
    }

    @Override
    public final Object a() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int ignored) {
    }
}
