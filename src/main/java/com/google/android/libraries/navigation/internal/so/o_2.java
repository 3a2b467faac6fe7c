/*
 * Simplifies the polyline inside a b_2 by marking which points to keep, then builds a smaller b_2
 * from the kept points and their matching samples. A boolean keep array drives every step. When
 * there are more than two points, the endpoints are always marked and geometry.c marks more points
 * using the squared tolerance. Points that source.a(i) flags are then forced back in when samples
 * exist. Consecutive equal kept points are then unmarked. When no point is dropped, the same
 * source object is returned.
 */
package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.style2.bb_2;

import java.util.Arrays;

public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    public static b_2 a(b_2 source, float tolerance) {
        ac.e geometry = source.a;
        bb_2[] samples = source.b;
        // The coordinate array holds two values per point, so a length of 10 gives 5 points.
        int pointCount = geometry.a.length / 2;
        boolean[] keep = new boolean[pointCount];
        // With two or fewer points, every point is kept, and the duplicate pass below is skipped
        // as well.
        if (pointCount <= 2) {
            Arrays.fill(keep, true);
        } else {
            keep[0] = true;
            keep[pointCount - 1] = true;
            // The tolerance is squared before the call, so a tolerance of 2 is passed as 4.
            geometry.c(tolerance * tolerance, 0, pointCount - 1,
                    new com.google.android.libraries.geo.mapcore.api.model.z_2(),
                    new com.google.android.libraries.geo.mapcore.api.model.z_2(),
                    new com.google.android.libraries.geo.mapcore.api.model.z_2(),
                    new com.google.android.libraries.geo.mapcore.api.model.z_2(), keep);
        }
        // Forced points are set after simplification, so they survive it, but the duplicate pass
        // can still unmark them.
        if (samples != null) {
            for (int i = 0; i < pointCount; i++) {
                if (source.a(i)) {
                    keep[i] = true;
                }
            }
        }
        com.google.android.libraries.geo.mapcore.api.model.z_2 previous = geometry.m(0);
        com.google.android.libraries.geo.mapcore.api.model.z_2 current = new com.google.android.libraries.geo.mapcore.api.model.z_2();
        // Drop kept points that repeat the previously kept point.
        if (pointCount > 2) {
            // previous moves forward only on a kept, distinct point, so a run of equal kept points
            // collapses to its first.
            for (int i = 1; i < pointCount; i++) {
                if (keep[i]) {
                    geometry.h(i, current);
                    if (current.equals(previous)) {
                        keep[i] = false;
                    } else {
                        // previous is updated in place because current is refilled by h on the
                        // next pass.
                        previous.f0(current);
                    }
                }
            }
        }
        int keptCount = 0;
        for (int i = 0; i < pointCount; i++) {
            if (keep[i]) {
                keptCount++;
            }
        }
        // Nothing was dropped, so the input is returned as is.
        if (keptCount == geometry.a.length / 2) {
            return source;
        }
        // Without samples the result carries null. If samples is shorter than the point count, the
        // unmatched slots stay null.
        bb_2[] keptSamples = null;
        if (samples != null) {
            keptSamples = new bb_2[keptCount];
        }
        ac.h_2 builder = new ac.h_2(keptCount, 0, 0, 0);
        // The rebuilt geometry copies the source's h value.
        builder.d = geometry.h;
        int outIndex = 0;
        for (int i = 0; i < pointCount; i++) {
            if (keep[i]) {
                builder.b(geometry.m(i));
                if (keptSamples != null && samples != null && i < samples.length) {
                    keptSamples[outIndex] = samples[i];
                }
                outIndex++;
            }
        }
        return new b_2(builder.a(), keptSamples);
    }
}
