/*
 * Implements a_2 so that every a() call returns the same static object, the a field of aae.a_2.
 */
package com.google.android.libraries.navigation.internal.routeui;

/**
 * Supplies the absent value to inject.
 */
public final class EmptyValueSupplier implements com.google.android.libraries.navigation.internal.agw.a_2 {

    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.aae.a_2.a;
    }

    private EmptyValueSupplier() {
    }

    public EmptyValueSupplier(int i) {
    }

    /**
     * Shared instance; the int constructor ignores its argument, so EMPTY is no different from any
     * other instance.
     */
    public static final EmptyValueSupplier EMPTY = new EmptyValueSupplier(0);
}
