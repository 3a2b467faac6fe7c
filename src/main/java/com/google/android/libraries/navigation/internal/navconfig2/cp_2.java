/*
 * Defines a small message with an int b, a boolean c and a string d that starts empty, plus its
 * builder a_2. The static block builds the default instance a and passes it to ap_2.a before any
 * builder can use it. a(int, Object) answers numbered operations with a new instance, a new
 * builder, the default instance, a shared ap_2.a_2 object created once under the class lock, or
 * ap_2.a applied to a three-entry values array.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

public final class cp_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<cp_2, cp_2.a_2>
        implements com.google.android.libraries.navigation.internal.afo.cf_2 {

    /**
     * Volatile so that the object created under the lock in operation 6 is seen complete by other
     * threads.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cp_2> e;
    public static final cp_2 a;
    public int b;
    public boolean c;
    public String d = "";

    static {
        cp_2 defaultInstance = new cp_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(cp_2.class, defaultInstance);
    }

    private cp_2() {
    }

    @Override
    public final Object a(int method, Object param) {
        // Operation numbers are shifted down by one, so operation 4 reaches case 3 and builds a
        // new cp_2.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] values = new Object[3];
                values[0] = "";
                values[1] = "";
                values[2] = "";
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", values);
            case 3:
                return new cp_2();
            case 4:
                return new cp_2.a_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.afo.cn_2 protoType = e;
                if (protoType == null) {
                    synchronized (cp_2.class) {
                        protoType = e;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            e = protoType;
                        }
                    }
                }
                return protoType;
            default:
                // Operation numbers outside 1 to 7 throw.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder that starts from the default instance a.
     */
    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cp_2, cp_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public a_2() {
            super(cp_2.a);
        }
    }
}
