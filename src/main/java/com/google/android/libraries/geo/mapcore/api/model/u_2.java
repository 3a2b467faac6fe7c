/*
 * Factory for r_2 runs. It keeps the je.e and clock providers, rejects null ones at construction,
 * and resolves fresh values from them on each a call.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.routing3.an_2;

final class u_2 {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> b;

    public u_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> locationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider) {
        this.a = a(locationProvider, 1);
        this.b = a(clockProvider, 2);
    }

    /**
     * The resolved values and the tracker are null-checked with indexes 1, 2 and 3; threshold and
     * maxDelay are primitives, and only r_2 checks their ranges.
     */
    public final r_2 a(an_2 tracker, float threshold, double maxDelay) {
        return new r_2(a(this.a.a(), 1), a(this.b.a(), 2), a(tracker, 3), threshold, maxDelay);
    }

    /**
     * Returns the reference, or throws NullPointerException whose message ends with the argument
     * index.
     */
    private static <T> T a(T reference, int argumentIndex) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", argumentIndex));
    }
}
