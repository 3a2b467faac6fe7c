/*
 * Reports whether a number names a d constant, true only for 0 and 1; d.b() returns the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ay;

final class hj_2 implements ay {
    public static final ay a = new hj_2();

    private hj_2() {}

    @Override
    public final boolean a(int i) {
        return hg_2.d.a(i) != null;
    }
}
