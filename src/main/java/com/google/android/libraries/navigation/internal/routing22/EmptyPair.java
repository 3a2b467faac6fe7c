/*
 * Final implementation of a two-accessor interface whose methods a and b each return Object.
 */
package com.google.android.libraries.navigation.internal.routing22;

public final class EmptyPair implements com.google.android.libraries.navigation.internal.bh.b_2 {
    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
    @Override
    public final Object b() {
        throw new NoSuchMethodError();
    }
}
