/*
 * Declares a cq contract that exposes b_2 items, with h returning one item and B returning a list
 * of them. It also declares Boolean flags, a String, the setters b and c, and accessors for
 * helpers from gf, fv and ArrowViewPager.
 */
package com.google.android.libraries.navigation.internal.gt;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.SwipeableHeaderView;
import com.google.android.libraries.navigation.internal.gf.g_2;
import com.google.android.libraries.navigation.internal.curvular.cq;

import java.util.List;

public interface c_2 extends cq {

    g_2 g();

    com.google.android.libraries.navigation.internal.gt.b_2 h();

    SwipeableHeaderView.c_2 i();

    void b(int value);

    void c(boolean flag);

    com.google.android.libraries.navigation.internal.fv.a_2 b();

    ArrowViewPager.a_2 a();

    com.google.android.libraries.navigation.internal.gf.c_2 e();

    com.google.android.libraries.navigation.internal.gf.e f();

    cq.b_2 l();

    Boolean o();

    Boolean p();

    Boolean q();

    Boolean r();

    Boolean s();

    Boolean u();

    Boolean w();

    Boolean x();

    Boolean y();

    Boolean z();

    String A();

    /**
     * The wildcard lets an implementation return a list of any b_2 subtype, and callers can read
     * its elements as b_2 but cannot add to it.
     */
    List<? extends com.google.android.libraries.navigation.internal.gt.b_2> B();
}
