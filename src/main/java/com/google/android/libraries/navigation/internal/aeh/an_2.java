/*
 * Defines a message-style type with four public int fields and a boolean, using the same numbered
 * dispatch as its neighbours: a constant byte 1 for request 1, an ignored set for request 2, a
 * schema built from the default instance and the a_2 validator, new instances and builders, the
 * default instance, and a holder created on first use. Enum a_2 pairs each constant with a number
 * from 0 to 6. Its lookup a(int) and the validator aq.a agree on which numbers are accepted.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class an_2
        extends com.google.android.libraries.navigation.internal.afo.ap_2<an_2, an_2.b_2>
        implements cf_2 {
    private static volatile cn_2<an_2> g;
    public static final an_2 a;
    public int b;
    public int c;
    public int d;
    public int e;
    public boolean f;

    @Override
    public final Object a(int method, Object arg) {
        // Codes 1 to 7 map to cases 0 to 6 after the shift, and anything else throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects =
                        {"", "", "", "", "", an_2.a_2.b()};
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
            case 3:
                return new an_2();
            case 4:
                return new an_2.b_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile g: only the first caller under the class
                // lock builds the holder.
                cn_2<an_2> protoType =
                        g;
                if (protoType == null) {
                    synchronized (an_2.class) {
                        protoType = g;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                                    a);
                            g = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class b_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<an_2, an_2.b_2>
            implements cf_2 {
        public b_2() {
            super(an_2.a);
        }
    }

    /**
     * ONLY_VECTOR is declared before VECTOR_POLYLINES but carries 6 against 5, so ordinal() and
     * a() differ for these two.
     */
    public enum a_2 implements aw {
        ZOOM_LEVEL_BASED(0),
        IMPORTANCE_BASED(1),
        RASTERIZE_NON_LABEL(2),
        RASTERIZE_NON_INTERACTIVE(3),
        ALL_VECTOR(4),
        ONLY_VECTOR(6),
        VECTOR_POLYLINES(5);

        public final int b;

        private a_2(int value) {
            this.b = value;
        }
        /**
         * Returns null for any number outside 0 to 6, e.g. 7 or -1; a(5) returns VECTOR_POLYLINES.
         */
        public static an_2.a_2 a(int number) {
            switch (number) {
                case 0:
                    return ZOOM_LEVEL_BASED;
                case 1:
                    return IMPORTANCE_BASED;
                case 2:
                    return RASTERIZE_NON_LABEL;
                case 3:
                    return RASTERIZE_NON_INTERACTIVE;
                case 6:
                    return ONLY_VECTOR;
                case 4:
                    return ALL_VECTOR;
                case 5:
                    return VECTOR_POLYLINES;
                default:
                    return null;
            }
        }
        public static ay b() {
            return aq.a;
        }

        @Override
        public final String toString() {
            String className = getClass().getName();
            int hashCode = System.identityHashCode(this);
            // For ALL_VECTOR the text ends with " number=4 name=ALL_VECTOR>".
            return "<" + className + '@' + Integer.toHexString(hashCode) + " number=" + b +
                    " name=" + name() + '>';
        }

        @Override
        public final int a() {
            return b;
        }
    }

    private an_2() {
    }

    static {
        // a is assigned before registration, since b_2's constructor and dispatch cases 2, 5 and 6
        // read it.
        an_2 defaultInstance = new an_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(an_2.class, defaultInstance);
    }
}
