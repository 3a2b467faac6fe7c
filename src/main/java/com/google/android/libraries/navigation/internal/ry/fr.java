/*
 * Supplier that calls fa_2.i on its owner at every a() call. Nothing is cached here, so each call
 * returns whatever i currently yields.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.aae.cg_2;

final class fr implements cg_2 {
    private final fa_2 a;

    public fr(fa_2 owner) {
        this.a = owner;
    }

    @Override // com.google.android.libraries.navigation.internal.aae.cg_2
    public final Object a() {
        return fa_2.i(this.a);
    }
}
