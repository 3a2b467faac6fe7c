/*
 * Reports whether a number names a g_2 constant, true only for 0 through 3; g_2.b() returns the
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ay;

final class hk_2 implements ay {
    public static final ay a = new hk_2();

    private hk_2() {}

    @Override
    public final boolean a(int i) {
        return hg_2.g_2.a(i) != null;
    }
}
