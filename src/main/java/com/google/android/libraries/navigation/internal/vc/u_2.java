/*
 * Turns navigation calls into objects posted through the ab_2 poster a. Each method wraps its
 * arguments in one event or prompt type and passes it straight to a.a. It keeps no state besides
 * the poster and does no filtering or ordering.
 */
package com.google.android.libraries.navigation.internal.vc;

import com.google.android.libraries.navigation.internal.routing2.bt;
import com.google.android.libraries.navigation.internal.routing2.cg_2;
import com.google.android.libraries.navigation.internal.routing2.db_2;
import com.google.android.libraries.navigation.internal.prompts.aa_2;
import com.google.android.libraries.navigation.internal.prompts.ad_2;
import com.google.android.libraries.navigation.internal.prompts.q_2;

import java.util.TimeZone;

public final class u_2 {
    public final ab_2 a;

    public u_2(ab_2 poster) {
        this.a = poster;
    }

    /**
     * Prompts are forwarded unchanged.
     */
    public final void a(q_2<com.google.android.libraries.navigation.internal.ul.f_2> prompt) {
        this.a.a(prompt);
    }

    public final void a(q_2.b_2 prompt) {
        this.a.a(prompt);
    }

    /**
     * Wraps the route event in a vp.r_2.
     */
    public final void a(bt.d event) {
        this.a.a(new com.google.android.libraries.navigation.internal.vp.r_2(event));
    }

    public final void a(com.google.android.libraries.navigation.internal.vp.p_2 state) {
        // The event is built by the static c_2.a from the state.
        this.a.a(com.google.android.libraries.navigation.internal.vp.c_2.a(state));
    }

    public final void a() {
        // Passes the ae_2 class object itself, not an instance, to a separate overload of ab_2.a.
        this.a.a(com.google.android.libraries.navigation.internal.vp.ae_2.class);
    }

    public final void a(long j) {
        // Forwards j unchanged to the poster's long overload.
        this.a.a(j);
    }

    public final void a(cg_2 status, com.google.android.libraries.navigation.internal.dd.ar route, long j) {
        // Builds an instance of the same ae_2 class whose class object a() posts.
        this.a.a(new com.google.android.libraries.navigation.internal.vp.ae_2(status, route, j));
    }

    public final void a(com.google.android.libraries.navigation.internal.eo.g_2 location, boolean z,
            com.google.android.libraries.navigation.internal.ul.j_2 waypoint,
            com.google.android.libraries.navigation.internal.aes.w_2 incident) {
        this.a.a(new com.google.android.libraries.navigation.internal.vp.x_2(location, z, waypoint, incident));
    }

    public final void a(com.google.android.libraries.navigation.internal.ul.j_2 waypoint,
            com.google.android.libraries.geo.mapcore.api.model.s_2 position, long j) {
        this.a.a(new aa_2(waypoint, position, j));
    }

    public final void a(boolean z) {
        this.a.a(new com.google.android.libraries.navigation.internal.vp.t_2(z));
    }

    public final void a(db_2.a_2 closureInfo, long j, TimeZone timeZone) {
        // The time zone travels with the closure info and j in one ad_2.
        this.a.a(new ad_2(closureInfo, j, timeZone));
    }

    public final void a(String s, int first, int second) {
        this.a.a(new com.google.android.libraries.navigation.internal.vp.s_2(s, first, second));
    }
}
