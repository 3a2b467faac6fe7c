/*
 * Holds a record with two int fields and a nested enum whose numbers 0 to 2 are checked by ah_2.
 * Its dispatch method a(int, Object) answers the same numbered requests as its neighbours, except
 * that the flag request always returns 1 and the set request stores nothing.
 */
package com.google.android.libraries.navigation.internal.aax;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ag_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<ag_2, ag_2.a_2>
        implements cf_2 {
    private static volatile cn_2<ag_2> d;
    public static final ag_2 a = new ag_2();
    public int b;
    public int c;

    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(ag_2.class, a);
    }

    @Override
    public final Object a(int i, Object obj) {
        // i is shifted down by one, so request 1 is case 0; numbers outside 1 to 7 throw
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr =
                        new Object[] {
                                "",
                                "",
                                ag_2.b_2.b()
                        };
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objArr);
            }
            case 3:
                return new ag_2();
            case 4:
                return new ag_2.a_2();
            case 5:
                return a;
            case 6: {
                // The object is made once and kept in d; the second read under the lock stops two
                // threads from each installing one.
                cn_2 parser = ag_2.d;
                if (parser == null) {
                    synchronized (ag_2.class) {
                        parser = ag_2.d;
                        if (parser == null) {
                            parser =
                                    new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            ag_2.d = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ag_2() {
    }

    public enum b_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        NONE(0),
        HIDE(1),
        UNHIDE(2);

        public final int c;

        b_2(int c) {
            this.c = c;
        }

        @Override
        public final int a() {
            return this.c;
        }

        @Override
        public final String toString() {
            // Includes the identity hash, so the text is more than the constant name and can
            // differ from one run to the next.
            return "<" + ag_2.b_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.c + " name=" + this.name() + ">";
        }

        /**
         * Returns null for any number other than 0, 1 or 2; for example, a(3) gives null, so
         * callers must check the result.
         */
        public static ag_2.b_2 a(int i) {
            switch (i) {
                case 0:
                    return NONE;
                case 1:
                    return HIDE;
                case 2:
                    return UNHIDE;
                default:
                    return null;
            }
        }

        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return ah_2.a;
        }
    }


    public static final class a_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ag_2, ag_2.a_2>
            implements cf_2 {

        public a_2() {
            super(ag_2.a);
        }
    }
}
