/*
 * Decides whether a route leg is eligible through isEligibleForReroute. It first reads two client
 * settings from the kw f_2 factory. isEligible then runs a fixed sequence of checks on the leg's
 * mode and state. As a last resort, isWithinRange tests whether the device location falls within a
 * computed distance of the leg.
 */
package com.google.android.libraries.navigation.internal.dv;

import android.location.Location;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.routing2.bg_2;
import com.google.android.libraries.navigation.internal.aey.u_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.cn_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.flags3.k;

public final class TrafficRouteFilter {
    private static final em_2<u_2> travelModes = em_2.a(
            u_2.DRIVE,
            u_2.TAXI,
            u_2.BICYCLE,
            u_2.TWO_WHEELER);
    private static boolean isFeatureEnabled(com.google.android.libraries.navigation.internal.kw.f_2 clientFactory) {
        // Flag k.x defaults to "0". Any other string, even an empty one, counts as enabled.
        return !"0".equals(clientFactory.a(k.x, "0"));
    }

    private static boolean hasAvoidanceSetting(com.google.android.libraries.navigation.internal.kw.f_2 clientFactory) {
        com.google.android.libraries.navigation.internal.fi.b_2 defaultInstance = com.google.android.libraries.navigation.internal.fi.b_2.a;
        // Reads config k.ce, passing a parser taken from the default instance together with that
        // default as fallback.
        com.google.android.libraries.navigation.internal.fi.b_2 navConfig = clientFactory.a(
                k.ce,
                (cn_2) defaultInstance.a(ap_2.g_2.g, null),
                defaultInstance);
        if (navConfig != null) {
            com.google.android.libraries.navigation.internal.fi.a_2 navSettings;
            // Bit 0 of b marks whether c is present. When it is clear the answer is false without
            // looking at c.
            if ((navConfig.b & 1) != 0) {
                navSettings = navConfig.c;
                // A present but null c falls back to the a_2.a default, whose c flag then decides.
                if (navSettings == null) {
                    navSettings = com.google.android.libraries.navigation.internal.fi.a_2.a;
                }
            } else {
                return false;
            }
            if (navSettings.c) {
                return true;
            }
        }
        return false;
    }

    private static boolean isWithinRangeDefault(an_2 routeLeg, Integer num,
            com.google.android.libraries.navigation.internal.jp.a_2 locationSource,
            com.google.android.libraries.navigation.internal.dn.a_2 rangeSource) {
        // Passes null for num, so the range test always goes through routeLeg.b rather than the
        // indexed routeLeg.a.
        return isWithinRange(routeLeg, null, locationSource, rangeSource, false);
    }

    private static boolean isWithinRange(an_2 routeLeg, Integer num,
            com.google.android.libraries.navigation.internal.jp.a_2 locationSource,
            com.google.android.libraries.navigation.internal.dn.a_2 rangeSource, boolean onlyTraffic) {
        Location location;
        // Both g() and h() must hold before the location is read. If either fails, the leg is
        // treated as out of range.
        if (!locationSource.g()) {
            return false;
        }
        if (!locationSource.h()) {
            return false;
        }
        location = locationSource.f();
        // A missing fix counts as in range, so the leg stays eligible.
        if (location == null) {
            return true;
        }

        z_2 point = z_2.o(location.getLatitude(), location.getLongitude());
        // The radius is the scale from z_2.i(z_2.j(point.v0)) multiplied by rangeSource.a(). It
        // therefore depends on the point as well as the configured range.
        double radius = z_2.i(z_2.j(point.v0)) * rangeSource.a();
        // Without num the leg's b lookup is used; with num, a(point, radius, num). Any non-null
        // match means in range.
        return (num == null ? routeLeg.b(point, radius) : routeLeg.a(point, radius, num.intValue())) != null;
    }

    public static boolean isEligibleForReroute(an_2 routeLeg,
            com.google.android.libraries.navigation.internal.jp.a_2 locationSource,
            com.google.android.libraries.navigation.internal.kw.f_2 clientFactory,
            com.google.android.libraries.navigation.internal.dn.a_2 rangeSource) {
        return isEligible(
                routeLeg,
                locationSource,
                isFeatureEnabled(clientFactory),
                hasAvoidanceSetting(clientFactory),
                rangeSource,
                false);
    }

    /**
     * The checks run in order, and the first decisive one returns. For example, a WALK leg with
     * avoidance enabled returns true before the k() test, the mode set and the G() requirement are
     * looked at.
     */
    private static boolean isEligible(an_2 routeLeg,
            com.google.android.libraries.navigation.internal.jp.a_2 locationSource, boolean reroutingEnabled,
            boolean avoidanceEnabled, com.google.android.libraries.navigation.internal.dn.a_2 rangeSource, boolean b) {
        if (routeLeg == null) {
            return false;
        }
        if (routeLeg.f == u_2.WALK && avoidanceEnabled) {
            return true;
        }
        // A leg whose non-null k() reports k() is rejected outright.
        if (routeLeg.k() != null && routeLeg.k().k()) {
            return false;
        }
        // The leg's mode must be in the dn.u_2.a set.
        if (!com.google.android.libraries.navigation.internal.dn.u_2.a.contains(routeLeg.f)) {
            return false;
        }
        // A walking leg that reached here, meaning avoidance is off, also needs G().
        if (routeLeg.f == u_2.WALK && !routeLeg.G()) {
            return false;
        }
        // Turn-by-turn legs additionally require the G field.
        if (routeLeg.c.a(bg_2.b_2.TURN_BY_TURN) && !routeLeg.G) {
            return false;
        }
        // A TURN_BY_TURN_STEPS leg also needs c.h().
        if (routeLeg.c.b().equals(bg_2.b_2.TURN_BY_TURN_STEPS) && !routeLeg.c.h()) {
            return false;
        }
        // When j().k() is set, or rerouting is enabled, the leg is accepted without consulting
        // location.
        if (routeLeg.j().k()) {
            return true;
        }
        if (reroutingEnabled) {
            return true;
        }
        return isWithinRangeDefault(routeLeg, null, locationSource, rangeSource);
    }
}
