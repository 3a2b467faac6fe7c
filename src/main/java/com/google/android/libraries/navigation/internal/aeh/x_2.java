/*
 * Defines the extendable message x_2 and its STATUS_ enum a_2. The message holds ints b, c and e,
 * two q_2 values d and f, an agh.a_2 in h and Strings g and i, and its builder b_2 adds no
 * methods. Enum a_2 maps wire numbers 0 to 7 to constants. Its b() passes z_2's check into the
 * info array built by the dispatch method, which also supplies instances, the builder and a lazily
 * made parser.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class x_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.c_2<x_2, x_2.b_2> {
    private static volatile cn_2<x_2> j;
    public static final x_2 a = new x_2();
    public int b;
    public int c;
    public int e;
    /**
     * agh.a_2 is written in full because a_2 alone means this class's enum.
     */
    public com.google.android.libraries.navigation.internal.agh.a_2 h;
    private byte k = 2;
    public com.google.android.libraries.navigation.internal.afo.q_2 d;
    /**
     * Sets d and f together to q_2.a. d has no initializer of its own, so without this chained
     * assignment it would stay null.
     */
    public com.google.android.libraries.navigation.internal.afo.q_2 f = d = com.google.android.libraries.navigation.internal.afo.q_2.a;
    public String g = "";
    public String i = "";

    public enum a_2 implements aw {
        STATUS_OK(0),
        STATUS_NOT_FOUND(1),
        STATUS_BAD_REQUEST(2),
        STATUS_SERVER_ERROR(3),
        STATUS_IVSERVER_AMBIGUOUS_RESPONSE(4),
        STATUS_OK_EMPTY(5),
        STATUS_OK_DATA_UNCHANGED(6),
        STATUS_SERVICE_UNAVAILABLE(7);

        /**
         * Wire number of the constant, returned by a(). The values run 0 to 7 with no gaps.
         */
        private final int j;

        @Override
        public final int a() {
            return this.j;
        }

        @Override
        public final String toString() {
            // Builds debug text such as <...aeh.x_2$a_2@hex number=3 name=STATUS_SERVER_ERROR>,
            // with the hex part taken from the identity hash.
            String className = x_2.a_2.class.getName();
            String hexString = Integer.toHexString(System.identityHashCode(this));
            int i = this.j;
            String name = name();
            return "<" + className + "@" + hexString + " number=" + i + " name=" + name + ">";
        }

        // Returns the constant for the given wire number, or null if unknown.
        public static x_2.a_2 a(int i) {
            // Numbers 0 to 7 map one to one; any other number, such as 8 or -1, gives null.
            switch (i) {
                case 0:
                    return STATUS_OK;
                case 1:
                    return STATUS_NOT_FOUND;
                case 2:
                    return STATUS_BAD_REQUEST;
                case 3:
                    return STATUS_SERVER_ERROR;
                case 4:
                    return STATUS_IVSERVER_AMBIGUOUS_RESPONSE;
                case 5:
                    return STATUS_OK_EMPTY;
                case 6:
                    return STATUS_OK_DATA_UNCHANGED;
                case 7:
                    return STATUS_SERVICE_UNAVAILABLE;
                default:
                    return null;
            }
        }

        public static ay b() {
            // Returns z_2.a, the check that accepts exactly the numbers a(int) maps.
            return z_2.a;
        }

        private a_2(int i) {
            this.j = i;
        }
    }

    /**
     * Builder for x_2, started from the default instance a.
     */
    public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.d<x_2, x_2.b_2> {
        public b_2() {
            super(x_2.a);
        }
    }

    // Dispatches the generated message operations selected by the method index.
    @Override
    public final Object a(int i, Object obj) {
        int initialized = 1;
        switch (i - 1) {
            case 0:
                // Returns the memo byte k: 2 until case 1 stores 1 for a non-null obj or 0 for
                // null.
                return this.k;
            case 1:
                if (obj == null) {
                    initialized = 0;
                }
                this.k = (byte) initialized;
                return null;
            case 2:
                // The info array includes x_2.a_2.b() as the enum check for this message.
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", x_2.a_2.b(), "", "", "", "", "", ""});
            case 3:
                return new x_2();
            case 4:
                return new x_2.b_2();
            case 5:
                return a;
            case 6: {
                // Same double-checked lazy creation as the other messages, kept in the volatile
                // field j.
                cn_2 parser = j;
                if (parser == null) {
                    synchronized (x_2.class) {
                        parser = j;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            j = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private x_2() {
    }

    static {
        // Registers the default instance a under x_2.class when the class loads.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(x_2.class, a);
    }
}
