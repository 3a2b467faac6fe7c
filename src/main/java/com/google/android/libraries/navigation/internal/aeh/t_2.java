/*
 * Checks whether an int is a known r_2.a_2 wire number by asking r_2.a_2.a(int) for a non-null
 * constant, so 6 gives false.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.ay;

final class t_2 implements ay {
    public static final ay a = new t_2();

    private t_2() {
    }

    @Override
    public final boolean a(int i) {
        return r_2.a_2.a(i) != null;
    }
}
