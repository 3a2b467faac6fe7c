/*
 * Builds each location marker item by handing a drawable or config value, a debug label and a c_2
 * tag to the single ad_2 passed in at construction, so every result comes from that one object.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.geo.mapcore.renderer.cn_2;

public final class r_2 {
    public final ad_2 a;

    public r_2(ad_2 dotFactory) {
        this.a = dotFactory;
    }

    public final i_2 a(com.google.android.libraries.navigation.internal.fg.a_2 markerConfig) {
        // The drawable and label both come from the marker config's k_2 and l fields; only the tag
        // is fixed.
        return this.a.a(markerConfig.k_2, markerConfig.l, c_2.BLUE_DOT);
    }

    public final i_2 b(com.google.android.libraries.navigation.internal.fg.a_2 markerConfig) {
        // The label is fixed here, unlike a and c, which read theirs from the config.
        return this.a.a(markerConfig.p, "Throbbing effect under the blue dot", c_2.BLUE_DOT_SHADOW);
    }

    public final i_2 c(com.google.android.libraries.navigation.internal.fg.a_2 markerConfig) {
        return this.a.a(markerConfig.m, markerConfig.n, c_2.STALE_DOT);
    }

    public final i_2 b() {
        return this.a.a(com.google.android.libraries.navigation.internal.fh.d.o, "Pulsating Dot", c_2.BLUE_DOT_PULSATING);
    }

    public final i_2 a(String title, int drawable) {
        return this.a.a(drawable, title, c_2.DIRECTION_POINTER);
    }

    /**
     * This overload takes no drawable, only a label and tag.
     */
    public final i_2 a() {
        return this.a.a("MyLocation dot picker", c_2.BLUE_DOT_PICKER);
    }

    /**
     * d and e differ only in the config field, the boolean flag and the tag; both use the same
     * render layer.
     */
    public final ai_2 d(com.google.android.libraries.navigation.internal.fg.a_2 markerConfig) {
        return this.a.a(markerConfig.q, false, cn_2.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS, c_2.ACCURACY_CIRCLE_FILL);
    }

    public final ai_2 e(com.google.android.libraries.navigation.internal.fg.a_2 markerConfig) {
        return this.a.a(markerConfig.r, true, cn_2.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS, c_2.ACCURACY_CIRCLE_OUTLINE);
    }
}
