/*
 * Converts a boxed number to its c_2 constant and substitutes UNKNOWN_BUILDING3D_LAYER_SETTING
 * when c_2.a returns null, so 9 maps to UNKNOWN; a null Integer throws on unboxing.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.bc_2;

final class hh_2 implements bc_2 {
    private static hg_2.c_2 a(Integer integer) {
        hg_2.c_2 setting = hg_2.c_2.a(integer.intValue());
        return setting == null ? hg_2.c_2.UNKNOWN_BUILDING3D_LAYER_SETTING : setting;
    }

    @Override
    public final Object a(Object obj) {
        return a((Integer) obj);
    }

    public hh_2() {}
}
