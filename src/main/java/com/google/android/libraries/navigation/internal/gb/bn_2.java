/*
 * Describes a layout for an ha.d state: width and height both set to -2, child clipping turned
 * off, and a fourth property from i_2.a that pairs a gy.b_2 with bm_2.a, which reads the state's
 * a(). The same four slots as bl_2 are filled, but width comes before height here.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.ca_2;

public class bn_2
        extends com.google.android.libraries.navigation.internal.qi.bk_2<com.google.android.libraries.navigation.internal.ha.d> {
    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.ha.d> a() {
        com.google.android.libraries.navigation.internal.qm.k[] properties = new com.google.android.libraries.navigation.internal.qm.k[4];
        Integer wrapContent = -2;
        properties[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, wrapContent);
        properties[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, wrapContent);
        Boolean clipChildren = Boolean.FALSE;
        properties[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN, clipChildren);
        // A new gy.b_2 is created on every call of a(), so repeated calls never share one
        // instance.
        properties[3] = com.google.android.libraries.navigation.internal.qi.i_2.a(new com.google.android.libraries.navigation.internal.gy.b_2(),
                bm_2.a);
        return com.google.android.libraries.navigation.internal.qi.i_2.a(properties);
    }
}
