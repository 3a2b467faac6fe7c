/*
 * Defines g_2, which holds a String b and a q_2 c, starts from the static default instance a and
 * has a builder a_2; a(int, Object) answers numbered requests.
 */
package com.google.android.libraries.navigation.internal.afo;

public final class g_2 extends ap_2<g_2, g_2.a_2> implements cf_2 {
    private static volatile cn_2<g_2> d;
    public static final g_2 a = new g_2();
    public String b = "";
    public q_2 c = q_2.a;

    static {
        // This block runs after the field initializers, so a is already non-null when it is passed
        // here.
        ap_2.a(g_2.class, a);
    }

    private g_2() {
    }

    @Override
    public final Object a(int operation, Object argument) {
        // Each case sits one below its operation number, so operation 1 returns byte 1 and
        // operation 7 returns the parser; any operation outside 1 to 7 throws.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(a, "", new Object[]{"", ""});
            case 3:
                return new g_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                cn_2<g_2> parser = d;
                if (parser == null) {
                    synchronized (g_2.class) {
                        // Re-reading under the lock keeps racing threads to a single parser, and
                        // because d is volatile the unlocked read sees it fully built.
                        parser = d;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            d = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<g_2, a_2> implements cf_2 {
        public a_2() {
            super(g_2.a);
        }
    }
}
