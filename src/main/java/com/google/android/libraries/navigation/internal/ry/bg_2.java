/*
 * Forwards a definition and style updates for one feature element to callback e, keeping two flags
 * under this object's lock. g is true from the arrival of a definition until the next a(), and f
 * is true from the arrival of a style until o(). A style that arrives while g is false goes to e
 * at once. One that arrives while g is true is only merged into h, and a() sends it after
 * e.a(this). When f is set without g, o() and a(definition) call e.b(this) first.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.styledline.ao_2;
import com.google.android.libraries.navigation.internal.styledline.br;
import com.google.android.libraries.navigation.internal.styledline.v_2;

public final class bg_2 extends ac_2 implements v_2 {
    private final ct.e e;
    /**
     * Accumulated style, starting from br.a_2.a; each a(br.a_2) merges into it.
     */
    private br.a_2 h = br.a_2.a;
    private boolean g;
    private boolean f;

    public bg_2(com.google.android.libraries.navigation.internal.sy.d content, ct.c_2 host, ag_2 registry, ct.e callback,
            com.google.android.libraries.navigation.internal.aef.bf feature,
            com.google.android.libraries.navigation.internal.sy.w_2.a_2 state, int index, ao_2 controller) {
        super(host, registry,
                com.google.android.libraries.navigation.internal.sg.en_2.a(feature, state, index,
                com.google.android.libraries.navigation.internal.sg.cl_2.a(content, null)), controller);
        this.e = callback;
    }

    @Override
    public final void n() {
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.e.a(this);
            if (this.g && this.f) {
                this.e.a(this, this.h);
            }

            this.g = false;
        }

    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.z_2 i_() {
        return com.google.android.libraries.navigation.internal.aae.az.a(d_4.g().b()).a;
    }

    @Override
    public final void o() {
        synchronized (this) {
            if (!this.g && this.f) {
                this.e.b(this);
            }

            this.f = false;
        }

        super.o();
    }

    @Override
    public final void p() {
        // Runs the same flush as a() before the superclass p().
        a();
        super.p();
    }

    public bg_2(com.google.android.libraries.navigation.internal.sy.d content, ct.c_2 host, ag_2 registry, ct.e callback,
            com.google.android.libraries.navigation.internal.aef.bf feature,
            com.google.android.libraries.navigation.internal.sy.w_2.a_2 state, int index, ao_2 controller, boolean flag) {
        super(host, registry,
                com.google.android.libraries.navigation.internal.sg.en_2.a(feature, state, index,
                com.google.android.libraries.navigation.internal.sg.cl_2.a(content, null)), controller, false);
        this.e = callback;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rd.y_2 definition) {
        synchronized (this) {
            if (!this.g && this.f) {
                this.e.b(this);
            }

            this.e.a(this, definition);
            // Both update paths call c.a(false) after e has been told.
            c.a(false);
            this.g = true;
        }

    }

    @Override
    public final void a(br.a_2 style) {
        boolean started;
        br.a_2 merged;
        synchronized (this) {
            started = this.g;
            br.a_2 current = this.h;
            // Merges the new style into the current one through a fresh builder.
            merged = this.h = (br.a_2) (ap_2) ((br.a_2.b_2) ((br.a_2.b_2) ((ap_2.b_2) current.a(ap_2.g_2.e, null)).a(current)).a(style))
                    .p();
            this.f = true;
        }

        // started was captured under the lock, so the callback runs outside it with the merged
        // value.
        if (!started) {
            this.e.a(this, merged);
        }

        c.a(false);
    }
}
