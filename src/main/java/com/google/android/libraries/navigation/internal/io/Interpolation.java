/*
 * Maps a feature value back to a fractional position by reading the feature at neighbouring
 * integer indices.
 */
package com.google.android.libraries.navigation.internal.io;

import com.google.android.libraries.navigation.internal.routing3.Feature2;

public final class Interpolation {
    public static double interpolate(final Feature2 feature, double d) {
        // The index is the ceiling of d; for d = 3.2, indices 3 and 4 are read.
        int index = (int) Math.round(Math.ceil(d));
        double previous = feature.valueAt(index - 1);
        double current = feature.valueAt(index);
        return android.support.v4.media.c_2.a(index, d, previous - current, current);
    }
}
