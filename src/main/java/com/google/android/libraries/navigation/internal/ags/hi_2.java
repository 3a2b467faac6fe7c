/*
 * Reports whether a number names a c_2 constant, true only for 0 through 2; c_2.b() returns the
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ay;

final class hi_2 implements ay {
    public static final ay a = new hi_2();

    private hi_2() {}

    @Override
    public final boolean a(int i) {
        return hg_2.c_2.a(i) != null;
    }
}
