/*
 * Static helpers for route geometry: converting a segment to a bw tile, appending to or reversing
 * z_2 point lists, and splitting an encoded polyline into per-leg point lists. The methods share
 * no state.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abm.a_2;
import com.google.android.libraries.navigation.internal.style2.bw;

import java.util.ArrayList;
import java.util.List;

public final class ad_2 {
    public static bw a(com.google.android.libraries.navigation.internal.aej.k.f_2 seg) {
        // seg.d must be at least seg.e. Shifting point.c and point.d right by the difference gives
        // bw coordinates at level seg.e; for example, d 16, e 12 and c 1000 give 1000>>>4 = 62.
        int scale = seg.d - seg.e;
        az.a(scale >= 0);
        // A missing point falls back to the shared g_2.a value.
        com.google.android.libraries.navigation.internal.aej.k.g_2 point = seg.c == null ? com.google.android.libraries.navigation.internal.aej.k.g_2.a : seg.c;
        return new bw(seg.e, point.c >>> scale, point.d >>> scale);
    }

    public static void b(List<com.google.android.libraries.geo.mapcore.api.model.z_2> instructions) {
        // Throws on an empty list; the new point lies one unit of u0 past the first element, not
        // past the last.
        com.google.android.libraries.geo.mapcore.api.model.z_2 lastPoint = instructions.get(0);
        instructions.add(new com.google.android.libraries.geo.mapcore.api.model.z_2(lastPoint.u0 + 1, lastPoint.v0));
    }

    public static List<com.google.android.libraries.geo.mapcore.api.model.z_2> a(List<com.google.android.libraries.geo.mapcore.api.model.z_2> shape) {
        ArrayList<com.google.android.libraries.geo.mapcore.api.model.z_2> result = new ArrayList<>(shape.size());
        for (int idx = shape.size() - 1; idx >= 0; idx--) {
            result.add(shape.get(idx));
        }
        return result;
    }

    public static void a(com.google.android.libraries.navigation.internal.aej.k.h_2 legList,
            List<List<com.google.android.libraries.geo.mapcore.api.model.z_2>> result) {
        // One stream and one a_2 are shared across all legs, so each leg resumes where the
        // previous one stopped.
        c_2 polyStream = new c_2(new e(legList.c));
        a_2 p = new a_2(0, 0, 0);
        for (Integer originExtra : legList.d) {
            int size = originExtra.intValue();
            ArrayList<com.google.android.libraries.geo.mapcore.api.model.z_2> leg = new ArrayList<>(size);
            for (int j = 0; j < size; j++) {
                polyStream.a(p);
                // Stored integers are scaled by 1e-5, so 3745678 becomes 37.45678.
                leg.add(com.google.android.libraries.geo.mapcore.api.model.z_2.o(p.a * 1.0E-5d, p.b * 1.0E-5d));
            }
            result.add(leg);
        }
        // Points left after the counted legs form one extra leg: counts 3 and 2 over 7 points give
        // legs of 3, 2 and 2. If no points remain, nothing is added.
        ArrayList<com.google.android.libraries.geo.mapcore.api.model.z_2> leg2 = new ArrayList<>();
        while (polyStream.hasNext()) {
            polyStream.a(p);
            leg2.add(com.google.android.libraries.geo.mapcore.api.model.z_2.o(p.a * 1.0E-5d, p.b * 1.0E-5d));
        }
        if (!leg2.isEmpty()) {
            result.add(leg2);
        }
    }
}
