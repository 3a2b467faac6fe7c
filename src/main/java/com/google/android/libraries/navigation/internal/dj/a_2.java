/*
 * Holds one immutable set of route-request options: waypoints, via points, travel-mode filter and
 * settings, camera, user location, transit-pattern choices, departure time, and traffic and
 * detail-level settings. Options are gathered in the nested builder a_3, whose a() checks the
 * travel-mode bits and passes every setting to the constructor. a_3(a_2) refills a builder from
 * existing options, so some can be changed and a new instance built. a(w_2) builds options
 * straight from a request, and a() reads the travel mode back, falling back to MIXED.
 */
package com.google.android.libraries.navigation.internal.dj;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.places.av;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.bg_2;
import com.google.android.libraries.navigation.internal.routing2.cp_2;
import com.google.android.libraries.navigation.internal.aey.c_2;
import com.google.android.libraries.navigation.internal.aey.t_2;
import com.google.android.libraries.navigation.internal.aey.u_2;
import com.google.android.libraries.navigation.internal.afo.q_2;
import com.google.android.libraries.navigation.internal.afu.b_2;
import com.google.android.libraries.navigation.internal.navconfig2.as;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;
import com.google.android.libraries.navigation.internal.routing3.bm_2;
import com.google.android.libraries.navigation.internal.routing3.bn_2;
import com.google.android.libraries.navigation.internal.routing3.bt;
import com.google.android.libraries.navigation.internal.routing3.w_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class a_2 {
    // Most fields are described by the labels printed in toString().
    public final ff_2.g_2 a;
    /**
     * Waypoints, in the order they were added to the builder.
     */
    public final dq<bm_2> l;
    public final dq<bn_2> m;
    /**
     * Travel-mode filter; the builder default is as.a_2.a.
     */
    public final as.a_2 b;
    /**
     * Travel settings; the builder default is c_2.a.
     */
    public final c_2 c;
    public final com.google.android.libraries.navigation.internal.adg.a_2 n;
    public final b_2.d o;
    public final ab_2.a_2 d;
    public final String e;
    public final q_2 f;
    public final ff_2.c_2.a_2 g;
    public final t_2 h;
    public final String i;
    public final q_2 j;
    public final boolean k;
    public final av p;
    public final boolean q;
    /**
     * Departure time; null when none was set, which is the builder default.
     */
    public final Long r;
    public final boolean s;
    public final boolean t;
    public final bg_2.b_2 u;
    /**
     * Detail level per travel mode, as collected in the builder's map.
     */
    public final HashMap<u_2, bg_2.b_2> v;

    /**
     * Mutable collector for a_2: lists and map start empty, the options message and travel
     * settings start at their default instances, and public fields can be assigned directly before
     * a() builds.
     */
    public static final class a_3 {
        public ff_2.g_2 a;
        /**
         * Waypoints kept in call order; a(bm_2) appends one and b(List) replaces all.
         */
        private final List<bm_2> j;
        /**
         * Via points; a(List) replaces all.
         */
        private final List<bn_2> k;
        private final HashMap<u_2, bg_2.b_2> l;
        public c_2 b;
        private as.a_2 m;
        private boolean t;
        public Long g;
        public boolean h;
        public com.google.android.libraries.navigation.internal.adg.a_2 c;
        public b_2.d d;
        public ab_2.a_2 e;
        private String n;
        private q_2 o;
        private ff_2.c_2.a_2 p;
        private t_2 q;
        private String r;
        private q_2 s;
        private av u;
        public boolean f;
        public boolean i;
        private bg_2.b_2 v;

        /**
         * Appends, so repeated calls keep every waypoint, duplicates included.
         */
        public final a_3 a(bm_2 waypoint) {
            this.j.add(waypoint);
            return this;
        }

        /**
         * Clears first, so earlier waypoints, including ones added with a(bm_2), are dropped.
         */
        public final a_3 b(List<bm_2> waypoints) {
            this.j.clear();
            this.j.addAll(waypoints);
            return this;
        }

        public final a_3 a(List<bn_2> viaPoints) {
            this.k.clear();
            this.k.addAll(viaPoints);
            return this;
        }

        /**
         * Throws UnsupportedOperationException when a travel-mode check fails; otherwise each
         * builder field is passed on in constructor order, with both lists wrapped by dq.a.
         */
        public final a_2 a() {
            // Unless field d is 64, the travel mode and its filtering must both be set.
            if (this.a.d != 64 && ((this.a.f == null ? cp_2.a : this.a.f).b & 1) == 0) {
                throw new UnsupportedOperationException("Travel mode must be set");
            }
            // A missing travel-mode message counts as cp_2.a; for example, with d equal to 5 and a
            // message whose b is 1, the first check passes and this one throws, since bit 2 is
            // clear.
            if (this.a.d != 64 && ((this.a.f == null ? cp_2.a : this.a.f).b & 2) == 0) {
                throw new UnsupportedOperationException("Travel mode Filtering must be set");
            }
            // The trailing byte selects the public constructor. Argument order differs from field
            // order (builder m goes to travelModeFilter, b to travelSettings), so a new setting
            // must be added in matching positions here and in the constructors.
            return new a_2(this.a, dq.a(this.j), dq.a(this.k), this.m, this.b, this.c, this.d, this.e, this.n, this.o, this.p, this.q, this.r, this.s, this.t, this.u, this.f, this.g, this.h, this.i, this.v, this.l, (byte) 0);
        }

        /**
         * Starts with default options and travel settings, empty lists and map, no departure time,
         * and false flags.
         */
        public a_3() {
            this.a = ff_2.g_2.a;
            this.j = new ArrayList();
            this.k = new ArrayList();
            this.l = new HashMap<>();
            this.b = c_2.a;
            this.m = as.a_2.a;
            this.t = false;
            this.g = null;
            this.h = false;
        }

        /**
         * Copies every setting from options; the lists and map go into this builder's own
         * collections, so changing them leaves options untouched.
         */
        public a_3(a_2 options) {
            this.a = ff_2.g_2.a;
            this.j = new ArrayList();
            this.k = new ArrayList();
            this.l = new HashMap<>();
            this.b = c_2.a;
            this.m = as.a_2.a;
            this.t = false;
            this.g = null;
            this.h = false;
            // Defaults are set first and then overwritten by the values from options.
            this.a = options.a;
            this.b = options.c;
            this.m = options.b;
            this.j.addAll(options.l);
            this.k.addAll(options.m);
            this.c = options.n;
            this.d = options.o;
            this.e = options.d;
            this.n = options.e;
            this.o = options.f;
            this.p = options.g;
            this.q = options.h;
            this.r = options.i;
            this.s = options.j;
            this.t = options.k;
            this.u = options.p;
            this.f = options.q;
            this.g = options.r;
            this.h = options.s;
            this.i = options.t;
            this.v = options.u;
            this.l.putAll(options.v);
        }
    }

    static {
        TimeUnit.MINUTES.toMillis(1L);
    }

    /**
     * The byte parameter gives this constructor a signature distinct from the private one, since
     * the raw dq and HashMap types here erase to the same types as the generic ones there.
     */
    public a_2(ff_2.g_2 options, dq waypoints, dq viaPoints, as.a_2 travelModeFilter, c_2 travelSettings, com.google.android.libraries.navigation.internal.adg.a_2 inputCamera, b_2.d userLocation, ab_2.a_2 transitPatternOptions, String preferredTransitPattern, q_2 preferredTransitPatternToken, ff_2.c_2.a_2 unspecifiedTransitPattern, t_2 transitPatternMatchingMode, String savedTripId, q_2 transitRouteStartSpecifier, boolean routeShouldSkipInitialNonTransitLeg, av loggingParams, boolean restrictToIndashIncidents, Long departureTime, boolean disableTraffic, boolean skipAdditionalDirectionsData, bg_2.b_2 detailLevel, HashMap minimumDetailLevels, byte unused) {
        this(options, waypoints, viaPoints, travelModeFilter, travelSettings, inputCamera, userLocation, transitPatternOptions, preferredTransitPattern, preferredTransitPatternToken, unspecifiedTransitPattern, transitPatternMatchingMode, savedTripId, transitRouteStartSpecifier, routeShouldSkipInitialNonTransitLeg, loggingParams, restrictToIndashIncidents, departureTime, disableTraffic, skipAdditionalDirectionsData, detailLevel, minimumDetailLevels);
    }

    private a_2(ff_2.g_2 options, dq<bm_2> waypoints, dq<bn_2> viaPoints, as.a_2 travelModeFilter, c_2 travelSettings, com.google.android.libraries.navigation.internal.adg.a_2 inputCamera, b_2.d userLocation, ab_2.a_2 transitPatternOptions, String preferredTransitPattern, q_2 preferredTransitPatternToken, ff_2.c_2.a_2 unspecifiedTransitPattern, t_2 transitPatternMatchingMode, String savedTripId, q_2 transitRouteStartSpecifier, boolean routeShouldSkipInitialNonTransitLeg, av loggingParams, boolean restrictToIndashIncidents, Long departureTime, boolean disableTraffic, boolean skipAdditionalDirectionsData, bg_2.b_2 detailLevel, HashMap<u_2, bg_2.b_2> minimumDetailLevels) {
        // bt.a receives the waypoint count only when there is at least one waypoint.
        if (!waypoints.isEmpty()) {
            bt.a(waypoints.size());
        }
        this.a = options;
        this.l = waypoints;
        this.m = viaPoints;
        this.b = travelModeFilter;
        this.c = travelSettings;
        this.n = inputCamera;
        this.o = userLocation;
        this.d = transitPatternOptions;
        this.e = preferredTransitPattern;
        this.f = preferredTransitPatternToken;
        this.g = unspecifiedTransitPattern;
        this.h = transitPatternMatchingMode;
        this.i = savedTripId;
        this.j = transitRouteStartSpecifier;
        this.k = routeShouldSkipInitialNonTransitLeg;
        this.p = loggingParams;
        this.q = restrictToIndashIncidents;
        this.r = departureTime;
        this.s = disableTraffic;
        this.t = skipAdditionalDirectionsData;
        this.u = detailLevel;
        this.v = minimumDetailLevels;
    }

    /**
     * Takes waypoints from request.b, options from request.d() and departure time from request.c;
     * every other setting keeps its builder default, and building throws if the travel-mode checks
     * fail.
     */
    public static a_2 a(w_2 request) {
        a_3 builder = new a_3().b(dq.a(request.b));
        builder.a = request.d();
        builder.g = request.c;
        return builder.a();
    }

    @Override
    public String toString() {
        // Prints one label=value line per field, but leaves out b, c, d and r.
        return android.support.v4.media.c_2.f("options=").append(this.a).append("\n").append("waypoints=").append(this.l).append("\n").append("viapoints=").append(this.m).append("\n").append("inputCamera=").append(this.n).append("\n").append("userLocation=").append(this.o).append("\n").append("preferredTransitPattern=").append(this.e).append("\n").append("preferredTransitPatternToken=").append(this.f).append("\n").append("unspecifiedTransitPattern=").append(this.g).append("\n").append("transitPatternMatchingMode=").append(this.h).append("\n").append("savedTripId").append(this.i).append("\n").append("transitRouteStartSpecifier=").append(this.j).append("\n").append("routeShouldSkipInitialNonTransitLeg=").append(this.k).append("\n").append("loggingParams=").append(this.p).append("\n").append("restrictToIndashIncidents=").append(this.q).append("\n").append("disableTraffic=").append(this.s).append("\n").append("skipAdditionalDirectionsData=").append(this.t).append("\n").append("detailLevel=").append(this.u).append("\n").append("minimumDetailLevels=").append(this.v).append("\n").toString();
    }

    /**
     * Reads the travel-mode number from the options' f message (cp_2.a when absent); a number that
     * u_2.a does not map gives null, which becomes MIXED.
     */
    public final u_2 a() {
        cp_2 travelModeOptions = this.a.f == null ? cp_2.a : this.a.f;
        u_2 travelMode = u_2.a(travelModeOptions.c);
        if (travelMode != null) {
            return travelMode;
        }
        return u_2.MIXED;
    }
}
