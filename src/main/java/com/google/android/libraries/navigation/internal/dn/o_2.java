/*
 * Decides whether two routes run together from a junction point to their ends. Each route is
 * sampled backward from its end, and every sample must lie near the other route. The check runs in
 * both directions, and both must pass.
 */
package com.google.android.libraries.navigation.internal.dn;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.az;

public final class o_2 {
    private static boolean b(an_2 reachingRoute, an_2 targetRoute, z_2 junctionPoint) {
        double reachRadius = z_2.i(z_2.j(junctionPoint.v0)) * 100.0d;
        ac.j_2 nearest = reachingRoute.a(junctionPoint, reachRadius);
        // With no nearby point the index is -1, so for non-negative k values the early true exit
        // never fires and every sample is tested.
        int joinSegmentIdx = nearest != null ? nearest.x0 : -1;
        az[] segments = reachingRoute.h;
        // Walks back from the end of the route, sampling the point halfway between
        // consecutive segment starts, until the point nearest the junction is passed.
        for (int segIdx = segments.length - 2; segIdx >= 0; segIdx += -1) {
            int segmentDistanceIdx = (segments[segIdx].k + segments[segIdx + 1].k) / 2;
            if (segmentDistanceIdx < joinSegmentIdx) {
                return true;
            }
            z_2 samplePoint = (z_2) reachingRoute.i.n().get(segmentDistanceIdx);
            double targetRadius = z_2.i(z_2.j(samplePoint.v0)) * 10.0d;
            if (targetRoute.a(samplePoint, targetRadius) == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean a(an_2 routeA, an_2 routeB, z_2 junctionPoint) {
        return b(routeA, routeB, junctionPoint) && b(routeB, routeA, junctionPoint);
    }
}
