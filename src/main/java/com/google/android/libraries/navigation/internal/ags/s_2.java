/*
 * Message type with a bit field b, five booleans, a string and two message references, exposing
 * read accessors through u_2 on both the message and its builder a_2. The builder's accessors cast
 * its inherited b to s_2 and read the same fields, so message and builder answer alike for the
 * same state. a() falls back to the static n_2.a when g is null, so it never returns null.
 */
package com.google.android.libraries.navigation.internal.ags;

public final class s_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<s_2, s_2.a_2> implements u_2 {
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<s_2> k;
    public static final s_2 a = new s_2();
    /**
     * Bit field read by the accessors: 0x1 for g(), 0x2 for h(), 0x4 for f() and 0x10 for i().
     */
    public int b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    /**
     * Starts as null; read through a(), which substitutes n_2.a.
     */
    public com.google.android.libraries.navigation.internal.aeh.n_2 g;
    public boolean i;
    public com.google.android.libraries.navigation.internal.adk.ay j;
    public String h = "";

    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(s_2.class, a);
    }

    private s_2() {}

    @Override
    public final com.google.android.libraries.navigation.internal.aeh.n_2 a() {
        com.google.android.libraries.navigation.internal.aeh.n_2 message = this.g;
        // Because of this fallback, a() alone cannot tell an unset g from one set to n_2.a.
        return message == null ? com.google.android.libraries.navigation.internal.aeh.n_2.a : message;
    }

    // Generated-message operations, selected by a one-based method index.
    @Override
    public final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                // Answers 1 on every call, with no stored flag.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Nine entries, none of them verifiers or class literals.
                    Object[] objects = {"", "", "", "", "", "", "", "", ""};
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                            "",
                            objects);
                }
            case 3:
                return new s_2();
            case 4:
                return new s_2.a_2();
            case 5:
                return a;
            case 6:
                {
                    com.google.android.libraries.navigation.internal.afo.cn_2 parser = s_2.k;
                    if (parser == null) {
                        synchronized (s_2.class) {
                            parser = s_2.k;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                s_2.k = parser;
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
    public final boolean b() {
        // Reads field e, not a field named b; accessor letters and field letters do not line up in
        // this class, so check each body before changing a field.
        return e;
    }

    @Override
    public final boolean c() {
        return c;
    }

    @Override
    public final boolean d() {
        return d;
    }

    @Override
    public final boolean f() {
        // Example: with b = 0x5, f() and g() are true while h() and i() are false.
        return (b & 4) != 0;
    }

    @Override
    public final boolean g() {
        return (b & 1) != 0;
    }

    @Override
    public final boolean h() {
        return (b & 2) != 0;
    }

    @Override
    public final boolean i() {
        return (b & 0x10) != 0;
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<s_2, s_2.a_2>
            implements u_2 {
        public a_2() {
            super(s_2.a);
        }

        @Override
        public final com.google.android.libraries.navigation.internal.aeh.n_2 a() {
            // Same fallback as the message's a(), applied to the s_2 the builder holds.
            com.google.android.libraries.navigation.internal.aeh.n_2 message = ((s_2) b).g;
            return message == null ? com.google.android.libraries.navigation.internal.aeh.n_2.a : message;
        }

        @Override
        public final boolean b() {
            return ((s_2) b).e;
        }

        @Override
        public final boolean c() {
            return ((s_2) b).c;
        }

        @Override
        public final boolean d() {
            return ((s_2) b).d;
        }

        @Override
        public final boolean f() {
            // Same masks as the message's accessors; a mask changed on one side must be changed on
            // the other, or builder and message would disagree.
            return (((s_2) b).b & 4) != 0;
        }

        @Override
        public final boolean g() {
            return (((s_2) b).b & 1) != 0;
        }

        @Override
        public final boolean h() {
            return (((s_2) b).b & 2) != 0;
        }

        @Override
        public final boolean i() {
            return (((s_2) b).b & 0x10) != 0;
        }
    }
}
