/*
 * Returns c() from a card's mk.a_2 bindings: a(cq) casts the view and calls
 * CardLayoutSpec.getTitleKey. CardLayoutSpec uses the shared INSTANCE as the card container's
 * ON_CLICK value, and the no-argument a() always returns false.
 */
package com.google.android.libraries.navigation.internal.mi;

import com.google.android.libraries.navigation.internal.mk.a_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class AttributionAccessor implements db_2 {
    public static final AttributionAccessor INSTANCE = new AttributionAccessor(0);

    @Override
    public final Object a(cq view) {
        // A view that is not an mk.a_2 throws ClassCastException here.
        return CardLayoutSpec.getTitleKey((a_2) view);
    }

    private AttributionAccessor() {
    }

    @Override
    public final boolean a() {
        return false;
    }

    // Constructor used to create the shared instance; the argument is ignored.
    public AttributionAccessor(int unused) {
    }
}
