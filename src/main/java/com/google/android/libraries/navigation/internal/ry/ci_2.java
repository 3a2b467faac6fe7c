package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.labels2.em_2;

/**
 * Predicate over em_2. The id is checked with h_2.c first, so an id rejected there matches
 * nothing.
 */
final class ci_2 implements com.google.android.libraries.navigation.internal.aae.ay {
    private final long a;

    // Matches a live feature with the given id that has a label position.
    private final boolean a(em_2 feature) {
        return com.google.android.libraries.geo.mapcore.api.model.h_2.c(a) && feature != null && !feature.ag() && feature.e() == a
                && feature.g().d();
    }

    @Override
    public final boolean a(Object o) {
        return a((em_2) o);
    }

    public ci_2(long featureId) {
        a = featureId;
    }
}
