/*
 * Describes a card layout for mk.a_2 bindings. a() returns a nested tree of property settings, and
 * the three static getters read values from the bindings. Each getter is called by one shared
 * accessor placed in that tree. VisibilityAccessor reads d() for the root, AttributionAccessor
 * reads c() as the card container's ON_CLICK value, and TitleAccessor reads b() as the bottom text
 * row's ON_CLICK value.
 */
package com.google.android.libraries.navigation.internal.mi;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.ab.f_2;
import com.google.android.libraries.navigation.internal.ab.g_2;
import com.google.android.libraries.navigation.internal.flags.j_2;
import com.google.android.libraries.navigation.internal.mk.a_2;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.curvular.b_2;
import com.google.android.libraries.navigation.internal.curvular.ba_2;
import com.google.android.libraries.navigation.internal.curvular.bk_2;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.i_2;
import com.google.android.libraries.navigation.internal.qm.h_2;

public class CardLayoutSpec extends bk_2<a_2> {
    /**
     * Returns d() as a Boolean; VisibilityAccessor, which a() passes to ba_2.b at the root, calls
     * this.
     */
    public static Boolean getEnabledFlag(a_2 bindings) {
        return bindings.d();
    }

    /**
     * Returns c(); AttributionAccessor returns this as the container's ON_CLICK value.
     */
    public static cq.b_2 getTitleKey(a_2 bindings) {
        return bindings.c();
    }

    /**
     * Returns b(); TitleAccessor returns this as the bottom row's ON_CLICK value.
     */
    public static cq.b_2 getSubtitleKey(a_2 bindings) {
        return bindings.b();
    }

    @Override
    public final h_2<a_2> a() {
        // The root sets CLIP_CHILDREN false and holds one container that is full width (-1,
        // match_parent) and wraps its height (-2). That container has a top margin of 64, start
        // and end padding of 20 and 4, j_2.G impression params and AttributionAccessor on click.
        // Inside it sit three children. A 133-wide g_2 block is pinned bottom-end (8388693). A
        // vertical column pinned top-start holds two text rows, whose end padding of 133 matches
        // that block's width. An all-caps bottom-start row, at least 48 high and ellipsized at the
        // end, carries j_2.H params and TitleAccessor on click.
        return i_2.a(ba_2.b(VisibilityAccessor.INSTANCE), ca_2.a(b_2.CLIP_CHILDREN, false), i_2.a(ca_2.a(b_2.LAYOUT_WIDTH, -1), ca_2.a(b_2.LAYOUT_HEIGHT, -2), ca_2.a(b_2.LAYOUT_MARGIN_TOP, com.google.android.libraries.navigation.internal.qr.b_2.a(64.0d)), ca_2.a(b_2.LAYOUT_MARGIN_START, com.google.android.libraries.navigation.internal.qr.c_2.a(com.google.android.libraries.navigation.internal.am.b_2.a(), com.google.android.libraries.navigation.internal.qr.b_2.a(7.0d))), ca_2.a(b_2.LAYOUT_MARGIN_END, com.google.android.libraries.navigation.internal.qr.c_2.a(com.google.android.libraries.navigation.internal.am.b_2.a(), com.google.android.libraries.navigation.internal.qr.b_2.a(7.0d))), ca_2.a(b_2.PADDING_START, com.google.android.libraries.navigation.internal.qr.b_2.a(20.0d)), ca_2.a(b_2.PADDING_END, com.google.android.libraries.navigation.internal.qr.b_2.a(4.0d)), ca_2.a(b_2.BACKGROUND, com.google.android.libraries.navigation.internal.bg.b_2.a(com.google.android.libraries.navigation.internal.qr.a_2.c(com.google.android.libraries.navigation.internal.s.d.B))), ca_2.a(com.google.android.libraries.navigation.internal.bf.d.UE3_PARAMS, aq.a(j_2.G)), ca_2.a(b_2.ON_CLICK, i_2.a(AttributionAccessor.INSTANCE)), g_2.a(ca_2.a(b_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.qr.b_2.a(139.9824981689453d)), ca_2.a(b_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.qr.b_2.a(133.0d)), ca_2.a(b_2.LAYOUT_GRAVITY, 8388693), ca_2.a(b_2.PADDING_TOP, com.google.android.libraries.navigation.internal.qr.b_2.a(9.0d)), g_2.a(new f_2(Integer.valueOf(com.google.android.libraries.navigation.internal.fo.h_2.A))), g_2.a(true)), i_2.c(ca_2.a(b_2.ORIENTATION, 1), ca_2.a(b_2.LAYOUT_WIDTH, -1), ca_2.a(b_2.LAYOUT_HEIGHT, -2), ca_2.a(b_2.LAYOUT_GRAVITY, 8388659), ca_2.a(b_2.LAYOUT_MARGIN_BOTTOM, com.google.android.libraries.navigation.internal.qr.b_2.a(48.0d)), i_2.h(ca_2.a(b_2.LAYOUT_HEIGHT, -2), ca_2.a(b_2.LAYOUT_WIDTH, -1), ca_2.a(b_2.LAYOUT_MARGIN_TOP, com.google.android.libraries.navigation.internal.qr.b_2.a(20.0d)), ca_2.a(b_2.PADDING_END, com.google.android.libraries.navigation.internal.qr.b_2.a(133.0d)), com.google.android.libraries.navigation.internal.aw.b_2.f(), com.google.android.libraries.navigation.internal.aw.b_2.g(), ca_2.a(b_2.INCLUDE_FONT_PADDING, false), com.google.android.libraries.navigation.internal.cv.a_2.a(), ca_2.a(b_2.TEXT, com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.g_2.ac))), i_2.h(ca_2.a(b_2.LAYOUT_HEIGHT, -2), ca_2.a(b_2.LAYOUT_WIDTH, -1), ca_2.a(b_2.LAYOUT_MARGIN_TOP, com.google.android.libraries.navigation.internal.qr.b_2.a(6.0d)), ca_2.a(b_2.PADDING_END, com.google.android.libraries.navigation.internal.qr.b_2.a(133.0d)), com.google.android.libraries.navigation.internal.aw.b_2.c(), com.google.android.libraries.navigation.internal.aw.b_2.h(), ca_2.a(b_2.INCLUDE_FONT_PADDING, false), com.google.android.libraries.navigation.internal.cv.a_2.a(), ca_2.a(b_2.TEXT, com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.g_2.ab)))), i_2.h(ca_2.a(b_2.MIN_HEIGHT, com.google.android.libraries.navigation.internal.qr.b_2.a(48.0d)), ca_2.a(b_2.LAYOUT_WIDTH, -2), ca_2.a(b_2.LAYOUT_HEIGHT, -2), ca_2.a(b_2.PADDING_TOP, com.google.android.libraries.navigation.internal.qr.b_2.a(4.0d)), ca_2.a(b_2.PADDING_BOTTOM, com.google.android.libraries.navigation.internal.qr.b_2.a(8.0d)), ca_2.a(b_2.LAYOUT_GRAVITY, 8388691), ca_2.a(b_2.GRAVITY, 16), ca_2.a(b_2.BACKGROUND, com.google.android.libraries.navigation.internal.aw.b_2.i()), com.google.android.libraries.navigation.internal.aw.b_2.d(), ca_2.a(b_2.ALL_CAPS, true), ca_2.a(b_2.ELLIPSIZE, TextUtils.TruncateAt.END), ca_2.a(b_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.i)), ca_2.a(b_2.INCLUDE_FONT_PADDING, false), com.google.android.libraries.navigation.internal.cv.a_2.a(), ca_2.a(b_2.TEXT, com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.s.h_2.M)), ca_2.a(com.google.android.libraries.navigation.internal.bf.d.UE3_PARAMS, aq.a(j_2.H)), ca_2.a(b_2.ON_CLICK, i_2.a(TitleAccessor.INSTANCE)))));
    }
}
