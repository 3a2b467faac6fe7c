/*
 * Checks whether an int is a known x_2.a_2 wire number by asking x_2.a_2.a(int) for a non-null
 * constant, so 8 or -1 give false.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.ay;

final class z_2 implements ay {
    public static final ay a = new z_2();

    private z_2() {
    }

    @Override
    public final boolean a(int i) {
        return x_2.a_2.a(i) != null;
    }
}
