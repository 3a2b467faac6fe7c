/*
 * Returns b() from a card's mk.a_2 bindings: a(cq) casts the view and calls
 * CardLayoutSpec.getSubtitleKey. CardLayoutSpec uses the shared INSTANCE as the bottom text row's
 * ON_CLICK value, and the no-argument a() always returns false.
 */
package com.google.android.libraries.navigation.internal.mi;

import com.google.android.libraries.navigation.internal.mk.a_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class TitleAccessor implements db_2 {
    public static final TitleAccessor INSTANCE = new TitleAccessor(0);

    @Override
    public final Object a(cq view) {
        // A view that is not an mk.a_2 throws ClassCastException here.
        return CardLayoutSpec.getSubtitleKey((a_2) view);
    }

    private TitleAccessor() {
    }

    @Override
    public final boolean a() {
        return false;
    }

    // Constructor used to create the shared instance; the argument is ignored.
    public TitleAccessor(int unused) {
    }
}
