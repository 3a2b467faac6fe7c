/*
 * Defines the message v_2, which holds Strings c, d and f, an al_2 list e and an int b. Its
 * builder a_2 appends to e either a built al_2 or one made by an al_2.b_2 builder. Both paths call
 * v_2.a() before the add, which swaps the list via ap_2.a when e.c() is false. The dispatch method
 * supplies the default instance, new instances, the builder, a lazily created parser and an info
 * array naming al_2.class.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

import java.util.Objects;

public final class v_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<v_2, v_2.a_2> implements cf_2 {
    private static volatile cn_2<v_2> g;
    public static final v_2 a = new v_2();
    public int b;
    /**
     * Initialized-check memo: it stays 2 until case 1 stores 1 or 0, and case 0 returns it.
     */
    private byte h = 2;
    public String c = "";
    public String d = "";
    /**
     * Starts as the shared cr.b list, so a() must run before any add.
     */
    public be_2<al_2> e = (be_2<al_2>) (be_2) cr.b;
    public String f = "";

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<v_2, v_2.a_2> implements cf_2 {
        public a_2() {
            super(v_2.a);
        }

        public final v_2.a_2 a(al_2 value) {
            // this.b here is the builder's held message, not v_2's int field b. When its B() is
            // false, r() runs before the add.
            if (!this.b.B()) {
                r();
            }
            v_2 message = (v_2) this.b;
            Objects.requireNonNull(value);
            message.a();
            message.e.add(value);
            return this;
        }

        public final v_2.a_2 a(al_2.b_2 builder) {
            if (!this.b.B()) {
                r();
            }
            v_2 message = (v_2) this.b;
            // Calls builder.p() to get the element, then follows the same null check, a() call and
            // add as the overload above.
            al_2 value = (al_2) (com.google.android.libraries.navigation.internal.afo.ap_2) builder.p();
            Objects.requireNonNull(value);
            message.a();
            message.e.add(value);
            return this;
        }
    }

    /**
     * Replaces e with ap_2.a(e) only when e.c() is false. Both builder methods rely on this
     * running before their add.
     */
    public final void a() {
        be_2<al_2> list = this.e;
        if (!list.c()) {
            this.e = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    // Dispatches the generated message operations selected by the method index.
    @Override
    public final Object a(int i, Object obj) {
        int initialized = 1;
        switch (i - 1) {
            case 0:
                return this.h;
            case 1:
                if (obj == null) {
                    initialized = 0;
                }
                this.h = (byte) initialized;
                return null;
            case 2:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", "", "", al_2.class, ""});
            case 3:
                return new v_2();
            case 4:
                return new v_2.a_2();
            case 5:
                return a;
            case 6: {
                // Double-checked lazy parser held in the volatile field g and built at most once
                // under the class lock.
                cn_2 parser = g;
                if (parser == null) {
                    synchronized (v_2.class) {
                        parser = g;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            g = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private v_2() {
    }

    static {
        // Registers the default instance a under v_2.class when the class loads.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(v_2.class, a);
    }
}
