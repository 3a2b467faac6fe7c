/*
 * Declares a large cq contract that exposes its state through getters: Boolean flags, text as
 * CharSequence or String, ints, and nested helper contracts reached through f, g and h. The method
 * i returns another b_2, so one instance can lead to another.
 */
package com.google.android.libraries.navigation.internal.gt;

import com.google.android.apps.gmm.navigation.ui.guidednav.views.k;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.drawing.ak_2;
import com.google.android.libraries.navigation.internal.drawing.n_2;
import com.google.android.libraries.navigation.internal.drawing.w_2;

public interface b_2 extends cq {

    /**
     * Single-method contract that receives an az value and returns nothing.
     */
    public interface b_3 {
        void a(az value);
    }

    /**
     * Both methods take the same four boolean inputs; one yields an int and the other a w_2.
     */
    public interface a_2 {
        int a(boolean first, boolean second, boolean third, boolean fourth);

        w_2 b(boolean first, boolean second, boolean third, boolean fourth);
    }

    /**
     * Inside b_2 the simple name c_2 means this nested type, not the top-level gt.c_2, which is
     * why g names it by its full path.
     */
    public interface c_2 {
        n_2 a(boolean flag);

        n_2 b(boolean flag);
    }

    /**
     * Three overloads share the name a and differ only by parameters: this one maps an int and two
     * booleans to an int, while the others take one boolean or nothing.
     */
    int a(int value, boolean first, boolean second);

    void a(boolean flag);

    com.google.android.libraries.navigation.internal.cy.b_2.a_2 b();

    com.google.android.libraries.navigation.internal.cy.b_2.a_2 c();

    com.google.android.libraries.navigation.internal.dw.d e();

    com.google.android.libraries.navigation.internal.gt.b_2.a_2 f();

    com.google.android.libraries.navigation.internal.gt.b_2.c_2 g();

    com.google.android.libraries.navigation.internal.gt.b_2.d h();

    /**
     * Returns the same type as its owner, so an implementation may return itself or a different
     * b_2.
     */
    com.google.android.libraries.navigation.internal.gt.b_2 i();

    com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2 j();

    k k();

    cq.b_2 l();

    /**
     * These getters return boxed Boolean, which may be null, so callers should check before
     * unboxing.
     */
    Boolean m();

    Boolean n();

    Boolean o();

    Boolean p();

    Boolean q();

    Boolean r();

    Boolean s();

    Boolean t();

    Boolean u();

    Boolean v();

    Boolean w();

    Boolean x();

    Boolean y();

    Boolean z();

    Boolean A();

    Boolean B();

    Boolean C();

    Boolean D();

    Boolean E();

    CharSequence F();

    CharSequence G();

    CharSequence H();

    CharSequence I();

    CharSequence J();

    CharSequence K();

    String L();

    String M();

    String N();

    int a();

    /**
     * Inside b_2 this nested d hides the top-level gt.d, so h names it by its full path.
     */
    public interface d {
        /**
         * Getters a through d each come in pairs: an overload taking a flag that returns n_2, and
         * a no-argument overload that returns qr.b_2.
         */
        n_2 a(boolean flag);

        com.google.android.libraries.navigation.internal.qr.b_2 a();

        n_2 b(boolean flag);

        com.google.android.libraries.navigation.internal.qr.b_2 b();

        n_2 c(boolean flag);

        com.google.android.libraries.navigation.internal.qr.b_2 c();

        n_2 d(boolean flag);

        com.google.android.libraries.navigation.internal.qr.b_2 d();

        com.google.android.libraries.navigation.internal.qr.b_2 e();

        ak_2 f();

        ak_2 g();

        ak_2 h();
    }
}
