/*
 * Collects location-quality statistics and writes them into a route request builder. a(Location)
 * counts every provider name, but only gps and fused fixes update accuracy and prediction error.
 * a(g_2) records the gap between the last raw location and each valid fix, and also adds to the
 * distance total in f. a(au.c_2) copies the provider choice, the three statistics and the
 * truncated distance into the request.
 */
package com.google.android.libraries.navigation.internal.vk;

import android.location.Location;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aag.dg_2;
import com.google.android.libraries.navigation.internal.aag.jb_2;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.route.au;
import com.google.android.libraries.navigation.internal.location3.g_2;

public final class c_2 {
    private static final d b = d.a("com/google/android/libraries/navigation/internal/vk/c");
    private final com.google.android.libraries.navigation.internal.mz.x_2 c = new com.google.android.libraries.navigation.internal.mz.x_2();
    private final com.google.android.libraries.navigation.internal.mz.x_2 d_3 = new com.google.android.libraries.navigation.internal.mz.x_2();
    private final com.google.android.libraries.navigation.internal.mz.x_2 e_3 = new com.google.android.libraries.navigation.internal.mz.x_2();
    /**
     * Last gps or fused location accepted by a(Location); it is the base for the next prediction
     * and for the gaps that a(g_2) measures.
     */
    private Location g;
    private g_2 h;
    /**
     * Running distance in meters built up over successive valid fixes in a(g_2).
     */
    private double f;
    public final jb_2<String> a = dg_2.b(3);

    // Projects the location forward along its bearing at its speed for the given number of seconds.
    private static Location a(Location location, float f) {
        // Multiplying by pi/180 turns degrees into radians.
        double bearing = location.getBearing() * 0.017453292519943295;
        double distance = location.getSpeed() * f;
        // 2.001511821194711E7 is the length in meters of 180 degrees of arc on the earth's surface.
        double latitudeDelta = Math.cos(bearing) * distance * 180.0d / 2.001511821194711E7d;
        double longitudeScale = Math.cos(location.getLatitude() * 0.017453292519943295) * 2.001511821194711E7d;
        // Example: bearing 90, speed 10, 2 seconds at latitude 60. The distance is 20,
        // longitudeScale is 0.5 × 2.0015e7, so the longitude delta is about 3.6e-4 degrees and
        // latitude is unchanged.
        double longitudeDelta = Math.sin(bearing) * distance * 180.0d / longitudeScale;
        return new g_2.a_2().a(location.getLatitude() + latitudeDelta, location.getLongitude() + longitudeDelta).c();
    }

    /**
     * Returns null when no provider has been seen, or when the provider picked from the element
     * set through ordering b_2 is not one of the three names below.
     */
    private final synchronized au.e a() {
        if (this.a.isEmpty()) {
            return null;
        }
        String provider = new b_2(this).b().b(this.a.f());
        if ("network".equals(provider)) {
            return au.e.NETWORK;
        }
        if ("gps".equals(provider)) {
            return au.e.GPS;
        }
        if ("fused".equals(provider)) {
            return au.e.FUSED;
        }
        return null;
    }

    /**
     * The provider source is written only when one is known and sets bit 4 of c. The three
     * statistic messages and the distance are always written.
     */
    public final void a(au.c_2 routeRequestBuilder) {
        au.e locationSource = a();
        if (locationSource != null) {
            // When B() is false, r() runs before the write, and the message is then read again
            // from b because r() may replace it.
            if (!routeRequestBuilder.b.B()) {
                routeRequestBuilder.r();
            }
            au routeRequest = (au) routeRequestBuilder.b;
            routeRequest.D = locationSource.d;
            routeRequest.c |= 4;
        }
        com.google.android.libraries.navigation.internal.aax.w_2 proto = this.c.a();
        if (!routeRequestBuilder.b.B()) {
            routeRequestBuilder.r();
        }
        au routeRequest2 = (au) routeRequestBuilder.b;
        // getClass() throws on null, so a null statistic fails here before any field is set.
        proto.getClass();
        routeRequest2.E = proto;
        routeRequest2.c |= 8;
        com.google.android.libraries.navigation.internal.aax.w_2 proto2 = this.d_3.a();
        if (!routeRequestBuilder.b.B()) {
            routeRequestBuilder.r();
        }
        au routeRequest3 = (au) routeRequestBuilder.b;
        proto2.getClass();
        routeRequest3.F = proto2;
        routeRequest3.c |= 16;
        com.google.android.libraries.navigation.internal.aax.w_2 proto3 = this.e_3.a();
        if (!routeRequestBuilder.b.B()) {
            routeRequestBuilder.r();
        }
        au routeRequest4 = (au) routeRequestBuilder.b;
        proto3.getClass();
        routeRequest4.G = proto3;
        routeRequest4.c |= 32;
        // The cast truncates toward zero, so 1234.9 meters becomes 1234.
        int i = (int) this.f;
        if (!routeRequestBuilder.b.B()) {
            routeRequestBuilder.r();
        }
        au routeRequest5 = (au) routeRequestBuilder.b;
        routeRequest5.b |= 262144;
        routeRequest5.u = i;
    }

    /**
     * Null locations and those whose provider fails ax.d are ignored. Every other provider is
     * counted in a, even one that then goes no further.
     */
    public final synchronized void a(Location location) {
        if (location == null) {
            return;
        }
        String provider = location.getProvider();
        if (ax.d(provider)) {
            return;
        }
        this.a.add(provider);
        if (!a(provider)) {
            return;
        }
        Location location2 = this.g;
        // Prediction error needs speed and bearing on the previous fix, because the projection
        // moves it along that bearing at that speed.
        if (location2 != null && location2.hasSpeed() && location2.hasBearing()) {
            long time = location2.getTime();
            float time2 = (location.getTime() - time) / 1000.0f;
            // A fix timed before the previous one would give a negative span, so it is clamped to
            // zero and compared against the unprojected point.
            if (time2 < 0.0f) {
                time2 = 0.0f;
            }
            this.e_3.a(location.distanceTo(a(location2, time2)));
        }
        if (location.hasAccuracy()) {
            this.d_3.a(location.getAccuracy());
        }
        // Only gps or fused locations reach here, so g never holds a network fix.
        this.g = location;
    }

    /**
     * Fixes that are null or fail m() are skipped entirely, and h keeps its old value.
     */
    public final void a(g_2 geoFix) {
        if (!b(geoFix)) {
            return;
        }
        Location location = this.g;
        if (location != null) {
            this.c.a(location.distanceTo(geoFix));
        }
        g_2 geoFix2 = this.h;
        if (geoFix2 != null) {
            long previousTime = geoFix2.f;
            // Example: speed 12 with f values 1500 apart adds 12 × 1500 / 1000 = 18. If the fix
            // has no speed, its f is not later than the previous one, or e().j is set, the
            // straight-line distance is added instead.
            if (geoFix.hasSpeed() && geoFix.f > previousTime && !geoFix.e().j) {
                this.f += (geoFix.getSpeed() * (geoFix.f - previousTime)) / 1000.0d;
            } else {
                this.f += geoFix2.distanceTo(geoFix);
            }
        }
        // The first valid fix only sets h, so the distance total starts with the second fix.
        this.h = geoFix;
    }

    /**
     * Only these two providers feed the statistics in a(Location).
     */
    private static boolean a(String str) {
        return "gps".equals(str) || "fused".equals(str);
    }

    private static boolean b(g_2 geoFix) {
        return geoFix != null && geoFix.m();
    }
}
