/*
 * Declares two curvular layouts. The outer one, for f_2, is a vertical container with a background
 * colour and a list area holding one a_3 row for each element of f_2.b(). Below the list sits a
 * bottom element whose text comes from f_2.a() through b_2. Each a_3 row lays out one e vertically
 * with two text children: the first reads e.c() through d, and the second reads e.b() through c_2
 * and has top padding.
 */
package com.google.android.libraries.navigation.internal.du;

import android.content.Context;

import com.google.android.libraries.navigation.internal.dw.e;
import com.google.android.libraries.navigation.internal.dw.f_2;
import com.google.android.libraries.navigation.internal.curvular.bk_2;
import com.google.android.libraries.navigation.internal.curvular.bq;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.dd_2;
import com.google.android.libraries.navigation.internal.curvular.df_2;
import com.google.android.libraries.navigation.internal.curvular.i_2;
import com.google.android.libraries.navigation.internal.qm.h_2;
import com.google.android.libraries.navigation.internal.qm.k;

public class a_2 extends bk_2 {

    /**
     * Row layout for a single e inside the outer list.
     */
    public static class a_3 extends bk_2<e> {
        @Override
        public final h_2<e> a() {
            k[] viewPropertyArr = new k[3];
            // ORIENTATION 1 matches LinearLayout.VERTICAL, stacking the two text children.
            viewPropertyArr[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, Integer.valueOf(1));
            k[] viewPropertyArr2 = new k[3];
            viewPropertyArr2[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.at.a_2.o());
            viewPropertyArr2[1] = com.google.android.libraries.navigation.internal.aw.b_2.f();
            // Text value read by d, which returns e.c().
            viewPropertyArr2[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT, d.a);
            viewPropertyArr[1] = i_2.h(viewPropertyArr2);
            k[] viewPropertyArr3 = new k[4];
            // Top padding of 28 separates the second text from the first.
            viewPropertyArr3[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_TOP, com.google.android.libraries.navigation.internal.qr.b_2.a(28.0d));
            viewPropertyArr3[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.at.a_2.p());
            viewPropertyArr3[2] = com.google.android.libraries.navigation.internal.at.d.b();
            // Text value read by c_2, which returns e.b().
            viewPropertyArr3[3] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT, c_2.a);
            viewPropertyArr[2] = i_2.h(viewPropertyArr3);
            return i_2.c(viewPropertyArr);
        }
    }

    @Override
    public final h_2<f_2> a() {
        // Four entries: orientation, background colour, the list area and the bottom row.
        k[] viewPropertyArr = new k[4];
        viewPropertyArr[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, Integer.valueOf(1));
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND_COLOR, com.google.android.libraries.navigation.internal.at.a_2.a());
        k[] viewPropertyArr2 = new k[4];
        // Height 0 with weight 1 makes this area take the space left after the bottom row, whose
        // weight is 0.
        viewPropertyArr2[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.qr.b_2.a(0.0d));
        viewPropertyArr2[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WEIGHT, Float.valueOf(1.0f));
        com.google.android.libraries.navigation.internal.qr.b_2 padding = com.google.android.libraries.navigation.internal.qr.b_2.a(24.0d);
        // The same value of 24 is used as padding on all four sides.
        viewPropertyArr2[2] = i_2.a(padding, padding, padding, padding);
        k[] viewPropertyArr3 = new k[2];
        viewPropertyArr3[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, Integer.valueOf(1));
        // Adapter binding with index 0; the a(int, cq, Context, a_2) override below ignores its
        // index.
        bq<f_2, bk_2.a_2> adapterBinding = c(0);
        viewPropertyArr3[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LIST_ADAPTER, adapterBinding);
        viewPropertyArr2[3] = i_2.c(viewPropertyArr3);
        viewPropertyArr[2] = i_2.f(viewPropertyArr2);
        k[] viewPropertyArr4 = new k[6];
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the bottom row takes only the height it
        // needs, at least 30.
        viewPropertyArr4[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, Integer.valueOf(-2));
        viewPropertyArr4[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.MIN_HEIGHT, com.google.android.libraries.navigation.internal.qr.b_2.a(30.0d));
        viewPropertyArr4[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WEIGHT, Float.valueOf(0.0f));
        viewPropertyArr4[3] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_END, com.google.android.libraries.navigation.internal.qr.b_2.a(16.0d));
        viewPropertyArr4[4] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_BOTTOM, com.google.android.libraries.navigation.internal.qr.b_2.a(20.0d));
        // Gravity value 8388629 is END | CENTER_VERTICAL.
        viewPropertyArr4[5] = com.google.android.libraries.navigation.internal.au.a_2.a(dd_2.a((Object) null), dd_2.a((Object) null), dd_2.a((Object) null), df_2.a(com.google.android.libraries.navigation.internal.s.h_2.G), i_2.a(b_2.a), dd_2.a((Object) null), new k[] {ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY, Integer.valueOf(8388629))});
        // Added last, so the bottom row sits below the weighted list area.
        viewPropertyArr[3] = i_2.a(viewPropertyArr4);
        return i_2.c(viewPropertyArr);
    }

    private static void a(f_2 buttonGroupModel, bk_2.a_2 adapterBuilder) {
        // Adds the elements returned by b() to the adapter, each rendered with a new a_3 layout.
        adapterBuilder.a(new a_3(), buttonGroupModel.b());
    }

    @Override
    public final void a(int i, cq viewModel, Context context, bk_2.a_2 adapterBuilder) {
        // The view model must be an f_2; any other type throws ClassCastException at this cast.
        a((f_2) viewModel, adapterBuilder);
    }
}
