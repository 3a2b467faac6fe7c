/*
 * Message type holding a bit field b, a list c of da_2 messages, a nested s_2 message d and a
 * value e of type afo.q_2, a different class from this package's q_2. Unlike the other messages
 * here it keeps an initialization flag g that case 1 of a(int, Object) overwrites and case 0
 * returns. Its builder a_2 appends to c either one built da_2 or a whole Iterable. Both paths
 * first run the B()/r() step on the builder's inherited b, then call the message's c() before
 * writing into the list.
 */
package com.google.android.libraries.navigation.internal.ags;

import java.util.Objects;

public final class t_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<t_2, t_2.a_2> implements v_2 {
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<t_2> f;
    public static final t_2 a = new t_2();
    public int b;
    public s_2 d;
    /**
     * Starts at 2; case 1 of a(int, Object) replaces it with 0 or 1, and case 0 returns whatever
     * it holds.
     */
    private byte g = 2;
    /**
     * Every new instance starts with the same static cr.b object, cast to the da_2 list type; both
     * builder mutators pass through c() before adding.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<da_2> c = (com.google.android.libraries.navigation.internal.afo.be_2<da_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
    /**
     * This is afo.q_2, not this package's q_2; it starts as the static afo.q_2.a.
     */
    public com.google.android.libraries.navigation.internal.afo.q_2 e = com.google.android.libraries.navigation.internal.afo.q_2.a;

    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(t_2.class, a);
    }

    private t_2() {}

    @Override
    public final int a() {
        return c.size();
    }

    @Override
    public final s_2 b() {
        s_2 message = this.d;
        // Falls back to s_2.a when d is null, so b() never returns null.
        return message == null ? s_2.a : message;
    }

    // Replaces the list with a mutable copy before it is changed.
    public final void c() {
        com.google.android.libraries.navigation.internal.afo.be_2<da_2> list = this.c;
        // Only a list whose c() returns false is replaced; if the replacement's c() returns true,
        // later calls copy nothing more.
        if (!list.c()) {
            this.c = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    // Generated-message operations, selected by a one-based method index.
    @Override
    public final Object a(int i, Object o) {
        int initializedFlag = 1;
        switch (i - 1) {
            case 0:
                return g;
            case 1:
                // Any non-null o stores 1 and a null o stores 0; e.g. a(2, null) followed by a(1,
                // null) returns 0.
                g = (byte) (o == null ? 0 : initializedFlag);
                return null;
            case 2:
                {
                    // da_2.class, the element type of list c, is the only class literal among the
                    // five entries.
                    Object[] objects = {"", "", da_2.class, "", ""};
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                            "",
                            objects);
                }
            case 3:
                return new t_2();
            case 4:
                return new t_2.a_2();
            case 5:
                return a;
            case 6:
                {
                    com.google.android.libraries.navigation.internal.afo.cn_2 parser = t_2.f;
                    if (parser == null) {
                        synchronized (t_2.class) {
                            parser = t_2.f;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                t_2.f = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final da_2 b(int i) {
        // Delegates to the list's get, so an index outside 0 to a() - 1 is handled by the list
        // itself.
        return c.get(i);
    }

    @Override
    public final boolean d() {
        // Presence test on bit 0x1 of b.
        return (b & 1) != 0;
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<t_2, t_2.a_2>
            implements v_2 {
        public a_2() {
            super(t_2.a);
        }

        @Override
        public final int a() {
            return ((t_2) b).c.size();
        }

        @Override
        public final s_2 b() {
            s_2 message = ((t_2) b).d;
            return message == null ? s_2.a : message;
        }

        @Override
        public final boolean d() {
            return (((t_2) b).b & 1) != 0;
        }

        public final t_2.a_2 a(Iterable<? extends da_2> iterable) {
            // Runs before message is read from b, so the writes below land on whatever object b
            // holds after this step.
            if (!this.b.B()) {
                r();
            }
            t_2 message = (t_2) this.b;
            message.c();
            // Appends each element of iterable to the list that c() just left in place.
            com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.c);
            return this;
        }

        @Override
        public final da_2 b(int i) {
            return ((t_2) b).c.get(i);
        }

        public final t_2.a_2 a(da_2.a_2 builder) {
            if (!this.b.B()) {
                r();
            }
            t_2 message = (t_2) this.b;
            // Obtains the element from builder.p() and casts it through ap_2 to da_2.
            da_2 item = (da_2) (com.google.android.libraries.navigation.internal.afo.ap_2) builder.p();
            // Throws NullPointerException before c() or add runs, so a null element leaves the
            // list untouched.
            Objects.requireNonNull(item);
            message.c();
            message.c.add(item);
            return this;
        }
    }
}
