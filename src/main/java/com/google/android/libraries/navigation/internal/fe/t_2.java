/*
 * Creates, updates and relabels g_2 and q_2 items through the ad_2, reading the aa_2 held in field
 * a at each call.
 */
package com.google.android.libraries.navigation.internal.fe;

public final class t_2 {
    /**
     * Field a is public and not final, so reassigning it changes what every later call reads.
     */
    public aa_2 a;
    public final ad_2 b;

    public t_2(aa_2 dotConfig, ad_2 dotFactory) {
        this.a = dotConfig;
        this.b = dotFactory;
    }

    public final g_2 a() {
        ad_2 dotFactory = this.b;
        aa_2 dotConfig = this.a;
        return dotFactory.a(dotConfig.j, dotConfig.g, dotConfig.i, dotConfig.k, dotConfig.l);
    }

    /**
     * The first argument is computed by the source from the current config when this is called.
     */
    public final q_2 a(s_2 markerSource) {
        return this.b.a(markerSource.a(this.a), s_2.b(markerSource), s_2.a(markerSource), markerSource);
    }

    public final void a(g_2 dot) {
        ad_2 dotFactory = this.b;
        aa_2 dotConfig = this.a;
        dotFactory.a(dotConfig.j, dotConfig.g, dotConfig.i, dotConfig.k, dotConfig.l, dot);
    }

    public final void a(q_2 dotRef) {
        // A null reference is ignored, so callers may pass one that was never created.
        if (dotRef == null) {
            return;
        }
        ad_2 dotFactory = this.b;
        dotFactory.a(dotRef, dotRef.d.a(this.a));
    }

    public final void a(String debugName, g_2 dot) {
        ad_2 dotFactory = this.b;
        aa_2 dotConfig = this.a;
        // This path reads config fields f, g and h, not the j, g, i, k, l set used above.
        dotFactory.a(debugName, dotConfig.f, dotConfig.g, dotConfig.h, dot);
    }

    public final i_2 b() {
        return this.b.a("Custom chevron picker", c_2.NAV_CHEVRON);
    }
}
