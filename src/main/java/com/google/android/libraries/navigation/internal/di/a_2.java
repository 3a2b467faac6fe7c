package com.google.android.libraries.navigation.internal.di;

import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.aw;
import com.google.android.libraries.navigation.internal.styledline.v_2;

public final class a_2 {
    public final v_2 a;
    private final double b;

    /**
     * Any other case of the restriction, or a missing closure, falls back to default instances, so
     * the threshold is then the default value.
     */
    public a_2(aw restriction, v_2 leg) {
        this.a = leg;
        // Field d_3 holds an aw.c_2 only when c is 31.
        aw.c_2 stepInfo = restriction.c == 31 ? (aw.c_2) restriction.d_3 : aw.c_2.a;
        ab_2 closureInfo = stepInfo.c == null ? ab_2.a : stepInfo.c;
        this.b = closureInfo.c;
    }

    // True when the stored threshold, less a margin of 20, is still above the given distance.
    public final boolean a(double distanceFromUserToStepMeters) {
        return this.b - 20.0d > distanceFromUserToStepMeters;
    }
}
