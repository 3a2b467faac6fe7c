/*
 * Defines a fieldless class whose default instance is registered with the parent class when the
 * static block runs. One integer-coded method hands back that instance, new instances, builders
 * based on it, and a wrapper of it that is made once and reused.
 */
package com.google.android.libraries.navigation.internal.ags;

public final class ev extends com.google.android.libraries.navigation.internal.afo.ap_2<ev, ev.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * Assigned once in op 7 under double-checked locking; volatile so no thread sees a half-built
     * wrapper.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ev> b;
    public static final ev a = new ev();

    static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(ev.class, a);
    }

    private ev() {
    }

    // Dispatches the message operation selected by op.
    @Override
    public final Object a(int op, Object arg1) {
        // Shifted by one so op 1 selects case 0; an op outside 1 to 7 throws.
        switch (op - 1) {
            case 0:
                // Returns a constant 1, and op 2 keeps nothing, since there are no fields to
                // track.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(a, "", new Object[0]);
            case 3:
                return new ev();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.afo.cn_2<ev> protoType = b;
                if (protoType == null) {
                    synchronized (ev.class) {
                        // Checked again while holding the lock, so a second racing thread reuses
                        // the first wrapper.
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

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ev, a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public a_2() {
            super(ev.a);
        }
    }
}
