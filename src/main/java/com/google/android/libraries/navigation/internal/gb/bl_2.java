/*
 * Describes a layout for a gf.f_2 state: a container with -2 for both height and width and child
 * clipping turned off, holding one child built by am.b_2.a. That child receives bk_2.a, which
 * hands back the state itself through bl_2.a. childLayout.a then adds layer type 1 and BOTTOM|END
 * gravity before the result fills the fourth outer slot.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.dd_2;

public class bl_2
        extends com.google.android.libraries.navigation.internal.qi.bk_2<com.google.android.libraries.navigation.internal.gf.f_2> {
    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gf.f_2> a() {
        com.google.android.libraries.navigation.internal.qm.k[] properties = new com.google.android.libraries.navigation.internal.qm.k[4];
        Integer wrapContent = -2;
        properties[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, wrapContent);
        properties[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, wrapContent);
        Boolean clipChildren = Boolean.FALSE;
        properties[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN, clipChildren);
        // am.b_2.a takes bk_2.a, two true flags, two nulls, am.b_2.a() and a 0.0 value, with the
        // last two each wrapped by dd_2.a.
        com.google.android.libraries.navigation.internal.qm.h_2 childLayout = com.google.android.libraries.navigation.internal.am.b_2.a(bk_2.a,
                true, true, null, null, dd_2.a(com.google.android.libraries.navigation.internal.am.b_2.a()),
                dd_2.a(com.google.android.libraries.navigation.internal.qr.b_2.a(0.0)));
        com.google.android.libraries.navigation.internal.qm.k[] childProperties = new com.google.android.libraries.navigation.internal.qm.k[2];
        // 1 is LAYER_TYPE_SOFTWARE.
        Integer layerType = 1;
        childProperties[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYER_TYPE, layerType);
        // BOTTOM|END
        Integer gravity = 8388693;
        childProperties[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY, gravity);
        // childLayout.a receives both child properties, and its result is cast back to h_2 before
        // being stored as the last outer property.
        properties[3] = (com.google.android.libraries.navigation.internal.qm.h_2) childLayout.a(childProperties);
        return com.google.android.libraries.navigation.internal.qi.i_2.a(properties);
    }

    /**
     * Returns the very state passed in, typed as bl.b_2, without wrapping it; a null state comes
     * back as null.
     */
    public static com.google.android.libraries.navigation.internal.bl.b_2 a(com.google.android.libraries.navigation.internal.gf.f_2 state) {
        return state;
    }
}
