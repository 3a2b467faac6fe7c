/*
 * Holds three ints b, c and d and the nested enum b_2, whose seven constants carry the numbers 0
 * to 6 in declaration order. The a dispatcher answers codes 1 to 7 with byte 1, null, the ap_2.a
 * result over a and an entry array that ends with the o_2 checker from b_2.b(), a new n_2, a new
 * a_2, the shared a, or a parser cached in e. p_2 holds a be_2 of n_2 values.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class n_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<n_2, n_2.a_2> implements cf_2 {
    private n_2() {
    }

    public int b;
    public int c;
    public int d;

    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[] {"", "", "", b_2.b()});
            case 4:
                return new n_2();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                com.google.android.libraries.navigation.internal.afo.cn_2<n_2> parser = e;
                if (parser == null) {
                    synchronized (n_2.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            e = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum b_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        UNKNOWN_CRASH_LOOP_TYPE(0),
        UNSUCCESSFUL_STARTUP(1),
        JAVA_CRASH(2),
        NATIVE_CRASH(3),
        JAVA_FG_CRASH(4),
        JAVA_BG_CRASH(5),
        ANR(6)
        ;

        b_2(int value) {
            g = value;
        }

        @Override
        public final int a() {
            return g;
        }

        /**
         * Maps 0 to 6 back to constants; any other value, such as 7, returns null, which o_2 uses
         * to reject it.
         */
        public static b_2 a(int value) {
            switch(value) {
                case 0: return UNKNOWN_CRASH_LOOP_TYPE;
                case 1: return UNSUCCESSFUL_STARTUP;
                case 2: return JAVA_CRASH;
                case 3: return NATIVE_CRASH;
                case 4: return JAVA_FG_CRASH;
                case 5: return JAVA_BG_CRASH;
                case 6: return ANR;
                default: return null;
            }
        }

        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return o_2.a;
        }

        @Override
        public final String toString() {
            // Example output for ANR: the nested class name, '@', the identity hash in hex, then
            // number=6 name=ANR, all inside angle brackets.
            return "<" + b_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + g + " name=" + name() + '>';
        }

        /**
         * Set once per constant by the constructor; keep the cases in a(int) in step with these
         * numbers, or o_2 will accept or reject the wrong values.
         */
        public final int g;
    }
    public static final class a_2 extends
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<n_2, a_2> implements cf_2 {
        public a_2() {
            super(n_2.a);
        }
    }
    public static final n_2 a;
    static {
        a = new n_2();
    }
    static {
        ap_2.a(n_2.class, a);
    }

    private static volatile cn_2<n_2> e;
}
