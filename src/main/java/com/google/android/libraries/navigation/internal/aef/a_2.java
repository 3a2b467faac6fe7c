/*
 * Message type holding a nested aef.b_2, a cq, the ints b, e and d, and a byte flag h written
 * through case 1 and read through case 0 of a(int, Object). The enum a_3 lists nine placements
 * numbered 1 to 9, maps numbers back through a_3.a(int), and supplies a checker that case 2
 * includes in the field info passed to ap_2.a. The static block builds the default instance a,
 * which the builder b_2, case 5 and the parser kept in g all start from.
 */
package com.google.android.libraries.navigation.internal.aef;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class a_2 extends
    ap_2<com.google.android
        .libraries.navigation.internal.aef
        .a_2, com.google.android.libraries
        .navigation.internal.aef.a_2.b_2> implements cf_2 {
    public static final com.google.android.libraries.navigation.internal.aef.a_2 a;
    private static volatile cn_2<com.google.android.libraries.navigation.internal.aef.a_2> g;
    public com.google.android.libraries.navigation.internal.aef.b_2 c;
    public int b;
    public int e;
    private byte h;
    public cq f;
    public int d;

    private a_2() {
        // h starts at 2, a value case 1 never writes, so case 0 returning 2 shows case 1 has not
        // run.
        this.h = 2;
        // d starts at 1, while the other int fields start at 0.
        this.d = 1;
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.h);
            case 1:
                // Null stores 0 and any other arg stores 1.
                this.h = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // The fourth entry is a_3's number checker; every other entry is an empty string.
                Object[] objects = new Object[]{"", "", "", a_3.b(), "", ""};
                return ap_2.a(a, "", objects);
            case 3:
                return new com.google.android.libraries.navigation.internal.aef.a_2();
            case 4:
                return new b_2();
            case 5:
                return a;
            case 6:
                // Read outside the lock first so callers after the first skip synchronization; the
                // second read inside the lock keeps a single parser.
                cn_2 parser = g;
                if (parser == null) {
                    synchronized (com.google.android.libraries.navigation.internal.aef.a_2.class) {
                        parser = g;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            g = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class b_2 extends
        ap_2.b_2<com.google.android.libraries.navigation.internal.aef.a_2, b_2> implements cf_2 {
        public b_2() {
            super(com.google.android.libraries.navigation.internal.aef.a_2.a);
        }
    }

    public enum a_3 implements aw {
        CENTER(1),
        LEFT(2),
        RIGHT(3),
        TOP(4),
        TOP_LEFT(5),
        TOP_RIGHT(6),
        BOTTOM(7),
        BOTTOM_LEFT(8),
        BOTTOM_RIGHT(9);

        /**
         * Number of the constant, returned by a() and printed by toString().
         */
        public final int j;

        a_3(int number) {
            this.j = number;
        }

        @Override
        public final int a() {
            return this.j;
        }

        @Override
        public final String toString() {
            // For TOP the text ends with number=4 name=TOP>, preceded by the class name and the
            // identity hash in hex.
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.j + " name=" + name() + '>';
        }

        public static a_3 a(int number) {
            // Maps 1 to 9 back to constants; 0, negatives and any number above 9 return null
            // instead of throwing.
            switch (number) {
                case 1:
                    return CENTER;
                case 2:
                    return LEFT;
                case 3:
                    return RIGHT;
                case 4:
                    return TOP;
                case 5:
                    return TOP_LEFT;
                case 6:
                    return TOP_RIGHT;
                case 7:
                    return BOTTOM;
                case 8:
                    return BOTTOM_LEFT;
                case 9:
                    return BOTTOM_RIGHT;
                default:
                    return null;
            }
        }

        public static ay b() {
            // Returns the same single checker on every call.
            return a_4.a;
        }

        // Accepts exactly the numbers that map to a constant.
        public static final class a_4 implements ay {
            public static final ay a = new a_4();

            private a_4() {
            }

            @Override
            public final boolean a(int number) {
                // For example 5 gives TOP_LEFT, so true; 10 gives null, so false.
                return a_3.a(number) != null;
            }
        }
    }

    static {
        // The instance is stored in a before it is registered, so builders created afterwards
        // start from it.
        com.google.android.libraries.navigation.internal.aef.a_2 instance = new com.google.android.libraries.navigation.internal.aef.a_2();
        a = instance;
        ap_2.a(com.google.android.libraries.navigation.internal.aef.a_2.class, instance);
    }

}
