/*
 * Message class with four string fields, a long, references to aax.bj_2 and adu.a_2 values and a
 * list of afi.a_2.a_3 in g, driven by its base class through a(int, Object). That method caches an
 * initialization byte, builds the schema, new instances and builder, returns the default instance
 * and makes the parser once. The builder a_2 declares only a constructor starting from the default
 * instance.
 */
package com.google.android.libraries.navigation.internal.ags;

public final class z_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<z_2, z_2.a_2>
        implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * Parser made on first request in case 6 under double-checked locking.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<z_2> k;
    public static final z_2 a = new z_2();
    public int b;
    public long h;
    public com.google.android.libraries.navigation.internal.aax.bj_2 i;
    public com.google.android.libraries.navigation.internal.adu.a_2 j;
    /**
     * Starts at 2; case 1 only ever stores 0 or 1.
     */
    private byte l = 2;
    public String c = "";
    public String d = "";
    public String e = "";
    public String f = "";
    /**
     * Starts as the shared cr.b list; this class has no method that swaps in a mutable copy of g.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.afi.a_2.a_3> g = (com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.afi.a_2.a_3>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;

    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(z_2.class, a);
    }

    private z_2() {}

    // Generated message operations: initialization state, schema, new instance, builder, default instance and parser.
    @Override
    public final Object a(int i, Object o) {
        int initialized = 1;
        // Requests numbered from 1 map to cases 0 to 6; others throw
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return l;
            case 1:
                l = (byte) (o == null ? 0 : initialized);
                return null;
            case 2:
                {
                    // Schema entries; afi.a_2.a_3.class is the one class reference, passed with
                    // the strings to the base class.
                    Object[] os = {"", "", "", "", "",
                            com.google.android.libraries.navigation.internal.afi.a_2.a_3.class, "", "", "", ""};
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                            "",
                            os);
                }
            case 3:
                return new z_2();
            case 4:
                return new z_2.a_2();
            case 5:
                return a;
            case 6:
                {
                    com.google.android.libraries.navigation.internal.afo.cn_2 k = z_2.k;
                    if (k == null) {
                        synchronized (z_2.class) {
                            k = z_2.k;
                            if (k == null) {
                                k = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                z_2.k = k;
                            }
                        }
                    }
                    return k;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<z_2, z_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public a_2() {
            super(z_2.a);
        }
    }
}
