/*
 * Turns a cq model into a value for a db_2 consumer: it casts the model to bl.c_2, not gw.b_2, and
 * returns its a() result.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class n_2 implements db_2 {
    public static final n_2 a = new n_2(0);

    private n_2() {}

    /**
     * A model of any other type makes the cast throw ClassCastException; a() below returns false
     * on every call.
     */
    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.c_2) model).a();
    }

    @Override
    public final boolean a() {
        return false;
    }

    public n_2(int i) {}
}
