package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

/**
 * Binds a layout property to w() of a gw.b_2 model; any other model type throws on the cast.
 */
public final class bz implements db_2 {
    public static final bz a = new bz(0);

    private bz() {}

    @Override
    public final Object a(cq model) {
        return ((com.google.android.libraries.navigation.internal.gw.b_2) model).w();
    }

    @Override
    public final boolean a() {
        // Returns false for every model; no other value is produced.
        return false;
    }

    public bz(int i) {}
}
