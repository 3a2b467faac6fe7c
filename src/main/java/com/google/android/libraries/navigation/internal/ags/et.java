/*
 * Defines a fieldless class whose default instance is registered with the parent class in the
 * static block. One integer-coded method then serves that instance, fresh instances, builders tied
 * to it, and a wrapper of it that is created once on first request.
 */
package com.google.android.libraries.navigation.internal.ags;

public final class et extends com.google.android.libraries.navigation.internal.afo.ap_2<et, et.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * Built lazily by op 7 with double-checked locking; volatile so the published object is
     * visible to other threads.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<et> b;
    public static final et a = new et();

    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(et.class, a);
    }

    private et() {
    }

    // Dispatches the message operation selected by op.
    @Override
    public final Object a(int op, Object arg1) {
        // Ops are 1-based, so op 1 maps to case 0; any value outside 1 to 7 throws.
        switch (op - 1) {
            case 0:
                // Always answers 1, and op 2 stores nothing, since there is no state to check.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(a, "", new Object[0]);
            case 3:
                return new et();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.afo.cn_2<et> protoType = b;
                if (protoType == null) {
                    synchronized (et.class) {
                        // Second read under the lock keeps racing callers from creating two
                        // wrappers.
                        protoType = b;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            b = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<et, a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public a_2() {
            super(et.a);
        }
    }
}
