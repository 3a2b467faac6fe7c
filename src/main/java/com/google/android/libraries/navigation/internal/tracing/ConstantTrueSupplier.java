/*
 * Stateless singleton Supplier whose get always returns Boolean.TRUE;
 * PeerDistanceInterceptor.getInstance uses it as the enabled flag.
 */
package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.aae.Supplier;

/**
 * A supplier that returns true.
 */
public final class ConstantTrueSupplier implements Supplier {

    public static final ConstantTrueSupplier INSTANCE = new ConstantTrueSupplier();

    private ConstantTrueSupplier() {
    }

    @Override
    public Object get() {
        return Boolean.TRUE;
    }
}
