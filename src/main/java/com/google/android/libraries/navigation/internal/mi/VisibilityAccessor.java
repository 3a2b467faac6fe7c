/*
 * Returns d() as a Boolean from a card's mk.a_2 bindings: a(cq) casts the view and calls
 * CardLayoutSpec.getEnabledFlag. CardLayoutSpec passes the shared INSTANCE to ba_2.b at the root
 * of its tree, and the no-argument a() always returns false.
 */
package com.google.android.libraries.navigation.internal.mi;

import com.google.android.libraries.navigation.internal.mk.a_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class VisibilityAccessor implements db_2 {
    public static final VisibilityAccessor INSTANCE = new VisibilityAccessor(0);

    @Override
    public final Object a(cq view) {
        // A view that is not an mk.a_2 throws ClassCastException here.
        return CardLayoutSpec.getEnabledFlag((a_2) view);
    }

    private VisibilityAccessor() {
    }

    @Override
    public final boolean a() {
        return false;
    }

    // Constructor used to create the shared instance; the argument is ignored.
    public VisibilityAccessor(int unused) {
    }
}
