/*
 * Factory whose a() builds a new o_2 on every call and passes it through i_2.b, returning the
 * result.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.mapviews.b_2;

public final class z_2 implements d {
    private static b_2 b() {
        return i_2.b(new o_2());
    }

    @Override
    public final Object a() {
        return b();
    }
}
