/*
 * Defines a holder class whose nested type keeps a memo byte plus four public fields, and answers
 * integer-coded operations through one method. The static block registers the single default
 * instance with the parent class as soon as it is built. The operation method then serves that
 * instance, fresh instances, builders bound to it, and an object wrapping it that is created once
 * on first request. Reads and writes of the memo byte go only through that same method.
 */
package com.google.android.libraries.navigation.internal.ags;

public final class es {

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<a_2, a_2.a_3> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Memo byte that starts at 2 in the constructor; op 2 overwrites it with 1 for a non-null
         * arg1 or 0 for null, and op 1 returns it.
         */
        private byte g;
        /**
         * Filled lazily by op 7 under double-checked locking; volatile so other threads see the
         * finished object.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<a_2> f;
        public static final a_2 a = new a_2();
        public int b;
        public com.google.android.libraries.navigation.internal.agg.aj_2 c;
        public com.google.android.libraries.navigation.internal.aeo.bk_2 d;
        public com.google.android.libraries.navigation.internal.aeo.av e;

        static {
            com.google.android.libraries.navigation.internal.afo.ap_2.a(a_2.class, a);
        }

        private a_2() {
            this.g = (byte) 2;
        }

        // Dispatches the message operation selected by op.
        @Override
        public final Object a(int op, Object arg1) {
            // Stays 1 unless arg1 is null; for example op 2 with null stores 0, and op 2 with any
            // object stores 1.
            int i = 1;
            // Ops are 1-based: op 1 lands on case 0 and op 7 on case 6, and any value outside 1 to
            // 7 throws.
            switch (op - 1) {
                case 0:
                    return Byte.valueOf(this.g);
                case 1:
                    if (arg1 == null) {
                        i = 0;
                    }
                    this.g = (byte) i;
                    return null;
                case 2:
                    return a(a, "", new Object[]{"", "", "", ""});
                case 3:
                    return new a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    com.google.android.libraries.navigation.internal.afo.cn_2<a_2> protoType = f;
                    if (protoType == null) {
                        synchronized (a_2.class) {
                            // Read again inside the lock so two racing threads build only one
                            // wrapper.
                            protoType = f;
                            if (protoType == null) {
                                protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                f = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_3 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<a_2, a_3> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_3() {
                super(a_2.a);
            }
        }
    }
}
