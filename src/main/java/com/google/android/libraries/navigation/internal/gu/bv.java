/*
 * Turns a cq model into a value for a db_2 consumer: it casts the model to gw.b_2 and returns that
 * object's a() result.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bv implements db_2 {
    public static final bv a = new bv(0);

    private bv() {}

    /**
     * A model that is not a gw.b_2 makes the cast throw ClassCastException; a() below returns
     * false on every call.
     */
    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gw.b_2) model).a();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public bv(int i) {}
}
