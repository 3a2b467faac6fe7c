/*
 * Returns a new bi_2 from every a() call and holds no state.
 */
package com.google.android.libraries.navigation.internal.jv;

public final class bh_2 implements com.google.android.libraries.navigation.internal.agx.d {

    public bh_2() {
    }

    @Override
    public final Object a() {
        return new bi_2();
    }
}
