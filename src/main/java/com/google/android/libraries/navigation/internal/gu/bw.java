/*
 * Turns a cq model into a value for a db_2 consumer by casting it to gw.b_2 and passing it to
 * bf.g.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bw implements db_2 {
    public static final bw a = new bw(0);

    private bw() {}

    /**
     * The cast runs before bf.g is reached, so any other model type throws ClassCastException; a()
     * below returns false on every call.
     */
    @Override
    public final Object a(cq model) {
        return bf.g((com.google.android.libraries.navigation.internal.gw.b_2) model);
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bw(int i) {}
}
