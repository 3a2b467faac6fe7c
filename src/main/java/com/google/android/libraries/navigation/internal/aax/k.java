/*
 * Holds a String c that starts empty and two ints b and d, plus the nested enum b_2 whose three
 * constants carry the numbers 0, 1 and 2. The a dispatcher answers integer codes 1 to 7 the same
 * way as its sibling types, and for code 3 it includes b_2.b(), the l_2 checker, among the entries
 * handed to ap_2.a. A nested a_2 starts from the shared instance a.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class k extends com.google.android.libraries.navigation.internal.afo.ap_2<k, k.a_2> implements cf_2 {
    private k() {
    }

    public String c = "";
    public int b;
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
                return new k();
            case 5:
                return new a_2();
            case 6:
                return a;
            case 7:
                com.google.android.libraries.navigation.internal.afo.cn_2<k> parser = e;
                if (parser == null) {
                    synchronized (k.class) {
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
        UNKNOWN_USAGE_TYPE(0),
        AGMM_FRAGMENT(1),
        AGMM_LAYOUT(2)
        ;

        b_2(int value) {
            b = value;
        }

        @Override
        public final int a() {
            return b;
        }

        /**
         * Reverse lookup from number to constant; any number other than 0, 1 or 2, for example 7
         * or -1, yields null rather than throwing, and l_2 relies on that null to reject numbers.
         */
        public static b_2 a(int value) {
            switch(value) {
                case 0: return UNKNOWN_USAGE_TYPE;
                case 1: return AGMM_FRAGMENT;
                case 2: return AGMM_LAYOUT;
                default: return null;
            }
        }

        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return l_2.a;
        }

        @Override
        public final String toString() {
            // Shows class name, identity hash in hex, number and name, e.g. number=1
            // name=AGMM_FRAGMENT, instead of the bare constant name that Enum.toString would give.
            return "<" + b_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + b + " name=" + name() + '>';
        }

        /**
         * Fixed per constant by the constructor; a() returns it.
         */
        public final int b;
    }
    public static final class a_2 extends
    com.google.android.libraries.navigation.internal.afo.ap_2.b_2<k, a_2> implements cf_2 {
        public a_2() {
            super(k.a);
        }
    }
    public static final k a;
    static {
        a = new k();
    }
    static {
        ap_2.a(k.class, a);
    }

    private static volatile cn_2<k> e;
}
