/*
 * Turns one restriction step on a route leg into a map feature: an icon, picked from the style
 * provider by the step's legend style, centered on the step's location along the leg. a returns
 * the shared default bf.a instead when the step lacks its c or d field, or when the leg finds no
 * location for the step's address value. The method is synchronized, so calls on one instance run
 * one at a time.
 */
package com.google.android.libraries.navigation.internal.di;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.polyline.bc_2;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.polyline.bq;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.aw;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.styledline.bb_2;
import com.google.android.libraries.navigation.internal.styledline.bn_2;
import com.google.android.libraries.navigation.internal.labels.q_2;

public final class b_2 {
    /**
     * Supplies the icon bitmap for each legend style.
     */
    private final bn_2 a;

    public b_2(bn_2 styleProvider) {
        this.a = styleProvider;
    }

    public final synchronized bf a(aw.c_2 restrictionStep, an_2 leg) {
        // Fields c and d must both be set.
        if ((restrictionStep.b & 1) == 0 || (restrictionStep.b & 2) == 0) {
            return bf.a;
        }
        ab_2 address = restrictionStep.c == null ? ab_2.a : restrictionStep.c;
        // leg.f turns the address's c value into a location; null means the leg has no point for
        // it, and no feature is made.
        z_2 location = leg.f(address.c);
        if (location == null) {
            return bf.a;
        }
        com.google.android.libraries.navigation.internal.aef.b_2 point = q_2.a(location);
        aw.c_2.a_2 style = restrictionStep.d == null ? aw.c_2.a_2.a : restrictionStep.d;
        // bq.a maps the stored number to a legend style; an unknown number gives null, which
        // becomes LEGEND_STYLE_UNDEFINED so the provider always receives a value.
        bq legendStyle = bq.a(style.c);
        bb_2 bitmap = this.a.a(legendStyle == null ? bq.LEGEND_STYLE_UNDEFINED : legendStyle);
        bf.b_2 featureBuilder = (bf.b_2) bf.a.q();
        // The label style holds only the element taken from the bitmap.
        bc_2 mergedStyle = (bc_2) ((bc_2.b_2) bc_2.a.q()).a(bitmap.b()).p();
        if (!featureBuilder.b.B()) {
            featureBuilder.r();
        }
        bf feature = (bf) featureBuilder.b;
        mergedStyle.getClass();
        feature.c = mergedStyle;
        feature.b |= 1;
        com.google.android.libraries.navigation.internal.aef.a_2.b_2 placement = (com.google.android.libraries.navigation.internal.aef.a_2.b_2) com.google.android.libraries.navigation.internal.aef.a_2.a.q();
        if (!placement.b.B()) {
            placement.r();
        }
        com.google.android.libraries.navigation.internal.aef.a_2 placementProto = (com.google.android.libraries.navigation.internal.aef.a_2) placement.b;
        point.getClass();
        placementProto.c = point;
        placementProto.b |= 1;
        if (!placement.b.B()) {
            placement.r();
        }
        com.google.android.libraries.navigation.internal.aef.a_2 alignedPlacement = (com.google.android.libraries.navigation.internal.aef.a_2) placement.b;
        // The icon is centered on its point.
        alignedPlacement.d = com.google.android.libraries.navigation.internal.aef.a_2.a_3.CENTER.j;
        alignedPlacement.b |= 2;
        if (!featureBuilder.b.B()) {
            featureBuilder.r();
        }
        bf featureWithPlacement = (bf) featureBuilder.b;
        com.google.android.libraries.navigation.internal.aef.a_2 builtPlacement = (com.google.android.libraries.navigation.internal.aef.a_2) placement.p();
        builtPlacement.getClass();
        featureWithPlacement.e = builtPlacement;
        featureWithPlacement.b |= 4;
        if (!featureBuilder.b.B()) {
            featureBuilder.r();
        }
        bf flaggedFeature = (bf) featureBuilder.b;
        // Bit 32 marks field h as set; h is fixed at 1 for every restriction feature this method
        // builds.
        flaggedFeature.b |= 32;
        flaggedFeature.h = 1;
        return (bf) featureBuilder.p();
    }
}
