/*
 * Message class holding a da_2 list in c plus fields b, e and d, driven by its base class through
 * a(int, Object), which answers numbered requests from 1 to 7. The builder a_2 appends items only
 * after calling r() when b.B() is false and then b(), which replaces an unchangeable list with a
 * mutable copy.
 */
package com.google.android.libraries.navigation.internal.ags;

import java.util.Objects;

public final class w_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<w_2, w_2.a_2> implements y_2 {
    /**
     * Parser made on first request in case 6 of a(int, Object); volatile so the double-checked
     * lock there publishes it fully built.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<w_2> f;
    /**
     * Default instance, registered with the base class in the static block and passed to every
     * builder and to the parser.
     */
    public static final w_2 a = new w_2();
    public int b;
    public long e;
    /**
     * Starts at 2, a value case 1 of a(int, Object) never writes, since it stores only 0 or 1.
     */
    private byte g = 2;
    public com.google.android.libraries.navigation.internal.afo.be_2<da_2> c = (com.google.android.libraries.navigation.internal.afo.be_2<da_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
    public com.google.android.libraries.navigation.internal.afo.q_2 d = com.google.android.libraries.navigation.internal.afo.q_2.a;

    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(w_2.class, a);
    }

    private w_2() {}

    @Override
    public final int a() {
        return c.size();
    }

    // Makes the list mutable before it is changed.
    public final void b() {
        com.google.android.libraries.navigation.internal.afo.be_2<da_2> c = this.c;
        // Checking c() first keeps an already mutable list, so repeated adds copy it at most once.
        if (!c.c()) {
            this.c = com.google.android.libraries.navigation.internal.afo.ap_2.a(c);
        }
    }

    @Override
    public final da_2 a(int i) {
        return c.get(i);
    }

    // Generated message operations: initialization state, schema, new instance, builder, default instance and parser.
    @Override
    public final Object a(int i, Object o) {
        int initialized = 1;
        // Requests arrive numbered from 1, so i - 1 maps them to cases 0 to 6; any other number
        // throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return g;
            case 1:
                // A null argument stores 0, anything else stores 1.
                g = (byte) (o == null ? 0 : initialized);
                return null;
            case 2:
                {
                    Object[] os = {"", "", da_2.class, "", ""};
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                            "",
                            os);
                }
            case 3:
                return new w_2();
            case 4:
                return new w_2.a_2();
            case 5:
                return a;
            case 6:
                {
                    com.google.android.libraries.navigation.internal.afo.cn_2 f = w_2.f;
                    if (f == null) {
                        synchronized (w_2.class) {
                            f = w_2.f;
                            if (f == null) {
                                f = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                w_2.f = f;
                            }
                        }
                    }
                    return f;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<w_2, w_2.a_2>
            implements y_2 {
        public a_2() {
            super(w_2.a);
        }

        @Override
        public final int a() {
            return ((w_2) b).c.size();
        }

        public final w_2.a_2 a(Iterable<? extends da_2> iterable) {
            if (!this.b.B()) {
                r();
            }
            w_2 b = (w_2) this.b;
            // b() runs before the append because c may still hold the shared list from the field
            // initializer.
            b.b();
            com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, b.c);
            return this;
        }

        public final w_2.a_2 a(da_2 item) {
            if (!this.b.B()) {
                r();
            }
            w_2 b = (w_2) this.b;
            // A null item throws before the list is touched, so a failed call leaves c unchanged.
            Objects.requireNonNull(item);
            b.b();
            b.c.add(item);
            return this;
        }

        @Override
        public final da_2 a(int i) {
            return ((w_2) b).c.get(i);
        }
    }
}
