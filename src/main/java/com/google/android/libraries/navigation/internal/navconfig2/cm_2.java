/*
 * Defines a message type with many int, boolean and float fields, three nested-message fields and
 * one list field, most of the ints starting at non-zero values. It also holds the nested message
 * types e and c_2, each with its own list entry type b_2, three int-numbered enums d, f_2 and a_2,
 * and the builder b_2. Every message class here has the same shape. Its static block builds one
 * default instance and hands it to ap_2.a, and its a(int, Object) method answers numbered
 * operations with a new instance, a new builder, the default instance, a lazily created shared
 * ap_2.a_2 object, or ap_2.a applied to a values array. Builders start from the default instance,
 * so the static block must have run before any builder is made.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

public final class cm_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<cm_2, cm_2.b_2>
        implements com.google.android.libraries.navigation.internal.afo.cf_2 {

    /**
     * Log-mechanism numbers 0 to 3. a(int) turns a number back into a constant, and b() returns
     * the matching check object cn_2.a.
     */
    public enum d implements com.google.android.libraries.navigation.internal.afo.aw {
        UNKNOWN_NAVIGATION_SDK_LOG_MECHANISM(0),
        UE3_ONLY(1),
        CLEARCUT_ONLY(2),
        UE3_AND_CLEARCUT(3);

        /**
         * The number carried by each constant, read back through a().
         */
        private final int f;

        d(int num) {
            this.f = num;
        }

        public final int a() {
            return this.f;
        }

        /**
         * Shows the class name, the identity hash in hex, the number and the name, e.g. number=2
         * name=CLEARCUT_ONLY. The identity hash can differ between runs, so this text is not
         * stable enough to compare or store.
         */
        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.f + " name=" + name() + '>';
        }

        /**
         * Reverse of a(): 2 gives CLEARCUT_ONLY, but any number outside 0 to 3, such as 4 or -1,
         * gives null, so callers must handle null for numbers this enum does not list.
         */
        public static cm_2.d a(int num) {
            switch (num) {
                case 0:
                    return UNKNOWN_NAVIGATION_SDK_LOG_MECHANISM;
                case 1:
                    return UE3_ONLY;
                case 2:
                    return CLEARCUT_ONLY;
                case 3:
                    return UE3_AND_CLEARCUT;
                default:
                    return null;
            }
        }

        /**
         * Returns cn_2.a, whose a(int) is true exactly when the lookup above returns a constant.
         */
        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return cn_2.a;
        }
    }

    /**
     * Nested message with int and boolean fields, two ints that start at 15 and a list of e.b_2
     * entries. Its operation method follows the same pattern as the outer class.
     */
    public static final class e extends com.google.android.libraries.navigation.internal.afo.ap_2<cm_2.e, cm_2.e.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        /**
         * Shared ap_2.a_2 object, built on first request in operation 6. The field is volatile so
         * that the double-checked lock publishes the object fully to other threads.
         */
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cm_2.e> h;
        public static final cm_2.e a;
        public int b;
        public boolean c;
        public boolean g;
        /**
         * d and f start at 15 in every new instance, the default one included, while the other
         * scalars start at zero or false.
         */
        public int d = 15;
        /**
         * The list starts as the shared cr.b value, cast through the raw be_2 type to fit the b_2
         * element type.
         */
        public com.google.android.libraries.navigation.internal.afo.be_2<cm_2.e.b_2> e_3 = (com.google.android.libraries.navigation.internal.afo.be_2<cm_2.e.b_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
        public int f = 15;

        static {
            // Built once when the class loads. Because a is final, every builder and operation 5
            // see this same object.
            cm_2.e defaultInstance = new cm_2.e();
            a = defaultInstance;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(cm_2.e.class, defaultInstance);
        }

        /**
         * Private, so new instances come only from code in this class, such as operation 3 and the
         * static block.
         */
        private e() {
        }

        @Override
        public final Object a(int method, Object param) {
            // Operation numbers are shifted down by one, so operation 1 lands on case 0. For
            // example, a call with 4 reaches case 3 and returns a fresh instance.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Seven entries: empty strings, plus b_2.class at index 5, which is the
                    // element class of the list field e_3. The array goes to ap_2.a together with
                    // the default instance.
                    Object[] values = new Object[7];
                    values[0] = "";
                    values[1] = "";
                    values[2] = "";
                    values[3] = "";
                    values[4] = "";
                    values[5] = cm_2.e.b_2.class;
                    values[6] = "";
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", values);
                case 3:
                    return new cm_2.e();
                case 4:
                    return new cm_2.e.a_2();
                case 5:
                    return a;
                case 6:
                    // Double-checked locking: read the volatile field once without the lock, then
                    // read it again under the class lock, so that two threads racing here still
                    // create only one object.
                    com.google.android.libraries.navigation.internal.afo.cn_2 protoType = h;
                    if (protoType == null) {
                        synchronized (cm_2.e.class) {
                            protoType = h;
                            if (protoType == null) {
                                protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                h = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    // Any operation number outside 1 to 7 is rejected here.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * List entry message of e with three int fields, where c starts at 1 and d starts at 15.
         */
        public static final class b_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2<cm_2.e.b_2, cm_2.e.b_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cm_2.e.b_2> e_3;
            public static final cm_2.e.b_2 a;
            public int b;
            public int c = 1;
            public int d = 15;

            static {
                cm_2.e.b_2 defaultInstance = new cm_2.e.b_2();
                a = defaultInstance;
                com.google.android.libraries.navigation.internal.afo.ap_2.a(cm_2.e.b_2.class, defaultInstance);
            }

            private b_2() {
            }

            @Override
            public final Object a(int method, Object param) {
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        Object[] values = new Object[4];
                        values[0] = "";
                        values[1] = "";
                        // The third entry is the object returned by aep.ar.b(), passed along with
                        // the empty-string entries.
                        values[2] = com.google.android.libraries.navigation.internal.aep.ar.b();
                        values[3] = "";
                        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", values);
                    case 3:
                        return new cm_2.e.b_2();
                    case 4:
                        return new cm_2.e.b_2.a_2();
                    case 5:
                        return a;
                    case 6:
                        // Same lazy, locked, one-time creation as in the enclosing class, using
                        // this class's own lock and field.
                        com.google.android.libraries.navigation.internal.afo.cn_2 protoType = e_3;
                        if (protoType == null) {
                            synchronized (cm_2.e.b_2.class) {
                                protoType = e_3;
                                if (protoType == null) {
                                    protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    e_3 = protoType;
                                }
                            }
                        }
                        return protoType;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            /**
             * Builder for e.b_2, seeded with its default instance, so it needs the static block
             * above to have set a.
             */
            public static final class a_2
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cm_2.e.b_2, cm_2.e.b_2.a_2>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_2() {
                    super(cm_2.e.b_2.a);
                }
            }
        }

        /**
         * Builder for e, seeded with e.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cm_2.e, cm_2.e.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(cm_2.e.a);
            }
        }
    }

    /**
     * Camera-variant numbers 0 to 2. It has the same lookup and check-object pair as d, with the
     * check backed by co_2.
     */
    public enum f_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        UNKNOWN_TRAFFIC_RADAR_CAMERA_VARIANT(0),
        NORTH_UP_ZOOMED_OUT(1),
        TRACK_UP_ZOOMED_OUT(2);

        private final int e;

        f_2(int num) {
            this.e = num;
        }

        public final int a() {
            return this.e;
        }

        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.e + " name=" + name() + '>';
        }

        /**
         * 1 gives NORTH_UP_ZOOMED_OUT. A number of 3 or more, or a negative number, gives null.
         */
        public static cm_2.f_2 a(int num) {
            switch (num) {
                case 0:
                    return UNKNOWN_TRAFFIC_RADAR_CAMERA_VARIANT;
                case 1:
                    return NORTH_UP_ZOOMED_OUT;
                case 2:
                    return TRACK_UP_ZOOMED_OUT;
                default:
                    return null;
            }
        }

        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return co_2.a;
        }
    }

    /**
     * Nested message holding an int b and a list c of c_2.b_2 entries.
     */
    public static final class c_2
            extends com.google.android.libraries.navigation.internal.afo.ap_2<cm_2.c_2, cm_2.c_2.a_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cm_2.c_2> d;
        public static final cm_2.c_2 a;
        public int b;
        /**
         * Starts as the shared cr.b value, cast through the raw be_2 type to the c_2.b_2 element
         * type.
         */
        public com.google.android.libraries.navigation.internal.afo.be_2<cm_2.c_2.b_2> c = (com.google.android.libraries.navigation.internal.afo.be_2<cm_2.c_2.b_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;

        static {
            cm_2.c_2 defaultInstance = new cm_2.c_2();
            a = defaultInstance;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(cm_2.c_2.class, defaultInstance);
        }

        private c_2() {
        }

        @Override
        public final Object a(int method, Object param) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] values = new Object[3];
                    values[0] = "";
                    values[1] = "";
                    // Besides the empty strings, the array carries c_2.b_2.class, the element
                    // class of the list c.
                    values[2] = cm_2.c_2.b_2.class;
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", values);
                case 3:
                    return new cm_2.c_2();
                case 4:
                    return new cm_2.c_2.a_2();
                case 5:
                    return a;
                case 6:
                    // Created at most once, under the class lock, after a second read of the
                    // volatile field.
                    com.google.android.libraries.navigation.internal.afo.cn_2 protoType = d;
                    if (protoType == null) {
                        synchronized (cm_2.c_2.class) {
                            protoType = d;
                            if (protoType == null) {
                                protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                d = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Entry message with two int fields and a string field d that starts as an empty string
         * rather than null.
         */
        public static final class b_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2<cm_2.c_2.b_2, cm_2.c_2.b_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cm_2.c_2.b_2> e;
            public static final cm_2.c_2.b_2 a;
            public int b;
            public int c;
            public String d = "";

            static {
                cm_2.c_2.b_2 defaultInstance = new cm_2.c_2.b_2();
                a = defaultInstance;
                com.google.android.libraries.navigation.internal.afo.ap_2.a(cm_2.c_2.b_2.class, defaultInstance);
            }

            private b_2() {
            }

            @Override
            public final Object a(int method, Object param) {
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
                        return new cm_2.c_2.b_2();
                    case 4:
                        return new cm_2.c_2.b_2.a_2();
                    case 5:
                        return a;
                    case 6:
                        com.google.android.libraries.navigation.internal.afo.cn_2 protoType = e;
                        if (protoType == null) {
                            synchronized (cm_2.c_2.b_2.class) {
                                protoType = e;
                                if (protoType == null) {
                                    protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                    e = protoType;
                                }
                            }
                        }
                        return protoType;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            /**
             * Builder for c_2.b_2, starting from its default instance.
             */
            public static final class a_2
                    extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cm_2.c_2.b_2, cm_2.c_2.b_2.a_2>
                    implements com.google.android.libraries.navigation.internal.afo.cf_2 {
                public a_2() {
                    super(cm_2.c_2.b_2.a);
                }
            }
        }

        /**
         * Builder for c_2, starting from c_2.a.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cm_2.c_2, cm_2.c_2.a_2>
                implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public a_2() {
                super(cm_2.c_2.a);
            }
        }
    }

    /**
     * Turn-card layout numbers 0 to 3. Unlike d and f_2, its check object a_3 is nested in this
     * enum rather than placed in a separate file.
     */
    public enum a_2 implements com.google.android.libraries.navigation.internal.afo.aw {
        UNKNOWN_ADAPTIVE_TURN_CARD_LAYOUT_TYPE(0),
        LANE_GUIDANCE_TOP(1),
        LANE_GUIDANCE_BOTTOM(2),
        GM2_PARITY(3);

        private final int f;

        a_2(int num) {
            this.f = num;
        }

        public final int a() {
            return this.f;
        }

        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.f + " name=" + name() + '>';
        }

        /**
         * 3 gives GM2_PARITY, and any number outside 0 to 3 gives null.
         */
        public static cm_2.a_2 a(int num) {
            switch (num) {
                case 0:
                    return UNKNOWN_ADAPTIVE_TURN_CARD_LAYOUT_TYPE;
                case 1:
                    return LANE_GUIDANCE_TOP;
                case 2:
                    return LANE_GUIDANCE_BOTTOM;
                case 3:
                    return GM2_PARITY;
                default:
                    return null;
            }
        }

        public static com.google.android.libraries.navigation.internal.afo.ay b() {
            return a_3.a;
        }

        /**
         * Single shared check object for this enum, reached through b().
         */
        public static final class a_3 implements com.google.android.libraries.navigation.internal.afo.ay {
            public static final com.google.android.libraries.navigation.internal.afo.ay a = new a_3();

            private a_3() {
            }

            /**
             * True for 0 through 3 and false for anything else, such as 5, because it defers to
             * the lookup above.
             */
            public final boolean a(int num) {
                return cm_2.a_2.a(num) != null;
            }
        }
    }

    /**
     * Builder for the outer message, seeded with the default instance a. It relies on the static
     * block having set a first.
     */
    public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cm_2, cm_2.b_2>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public b_2() {
            super(cm_2.a);
        }
    }

    /**
     * Shared ap_2.a_2 object for the outer message. It is volatile for the double-checked lock in
     * operation 6.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cm_2> bq;
    public static final cm_2 a;
    public int E;
    public cy G;
    public boolean H;
    public boolean J;
    public boolean K;
    public boolean L;
    public boolean U;
    public boolean V;
    public float W;
    public float X;
    public boolean Y;
    public boolean Z;
    public int aA;
    public boolean aB;
    public boolean aC;
    public boolean aD;
    public boolean aE;
    public boolean aF;
    public boolean aG;
    public boolean aH;
    public boolean aI;
    public int aJ;
    public cm_2.c_2 aK;
    public boolean aL;
    public boolean aM;
    public int aN;
    public boolean aO;
    public boolean aQ;
    public int aR;
    public cm_2.e aS;
    public boolean aT;
    public boolean aU;
    public boolean aV;
    public boolean aW;
    public float aY;
    public int aZ;
    public int am;
    public boolean ap;
    public int ar_2;
    public boolean as;
    public boolean au;
    public int ay;
    public int az;
    public int b;
    public boolean ba;
    public boolean bb;
    public bf bc;
    public boolean bd;
    public ep_2 be;
    public boolean bf;
    public boolean bg;
    public boolean bh;
    public boolean bi;
    public int bj;
    public boolean bk;
    public boolean bl;
    public boolean bm;
    public boolean bn;
    public boolean bo;
    public int c;
    public int d_3;
    public int e_3;
    public int f;
    public int g;
    public int h;
    public int i;
    /**
     * Starting values for a fresh instance. Both the default instance and new cm_2() from
     * operation 3 begin with these numbers, while fields with no initializer start at zero, false
     * or null.
     */
    public int j = 70;
    public int k = 650000;
    public int l = 10;
    public int m = 120;
    public int n = 128;
    public int o = 128;
    public int p = 10;
    public int q = 1000000;
    public int r = 1000000;
    public int s = 200;
    public int t = 2000;
    public int u = 1000;
    public int v = 900;
    public int w = 50;
    public int x = 10000;
    public int y = 400;
    public int z = 3;
    public int A = 1000;
    public int B = 5000;
    public int C = 64;
    /**
     * D, an and ao are the only boolean fields that start as true.
     */
    public boolean D = true;
    public int F = 50;
    public int I = 35;
    public int M = 60;
    public int N = 10;
    public int O = 30;
    public int P = 14400;
    public int Q = 70;
    public int R = 900;
    public int S = 3600;
    /**
     * The list T starts as the shared cr.b value, cast through the raw be_2 type to the ch_2
     * element type.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<ch_2> T = (com.google.android.libraries.navigation.internal.afo.be_2<ch_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
    public int aa = 1000;
    public int ab = 10;
    public int ac = 60;
    public int ad = 1800;
    public int ae = 500;
    public int af = 1000;
    public int ag = 30;
    public int ah = 7200;
    public int ai = 10;
    public int aj = 3600;
    public boolean an = true;
    public boolean ao = true;
    public int aq = 90;
    public int at = 3;
    public int av = 3;
    public int aw = 10000;
    public int ax = 20000;
    public int aP = 5;
    public int aX = 300;
    /**
     * bp is the only float with a non-zero starting value, 0.05. W, X and aY start at 0.0.
     */
    public float bp = 0.05F;

    static {
        // Runs once, before any builder can be made, because every builder's constructor reads a.
        cm_2 defaultInstance = new cm_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(cm_2.class, defaultInstance);
    }

    private cm_2() {
    }

    // Generated message operations, selected by the operation index.
    @Override
    public final Object a(int method, Object param) {
        // method - 1 maps operations 1 to 7 onto cases 0 to 6. For example, 3 reaches case 2 and 6
        // reaches case 5, which returns the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Besides the empty strings, the array carries ch_2.class, the element class of
                // the list T, and the check objects from f_2.b(), d.b() and a_2.b().
                Object[] values = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", ch_2.class, "", "", "", "", "", "aa",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        cm_2.f_2.b(), "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", cm_2.d.b(), "", "", "bb", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", cm_2.a_2.b(), "", "", "", ""};
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", values);
            case 3:
                return new cm_2();
            case 4:
                return new cm_2.b_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the shared parser.
                com.google.android.libraries.navigation.internal.afo.cn_2 protoType = bq;
                if (protoType == null) {
                    synchronized (cm_2.class) {
                        protoType = bq;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            bq = protoType;
                        }
                    }
                }
                return protoType;
            default:
                // Operation numbers outside 1 to 7 are rejected.
                throw new UnsupportedOperationException();
        }
    }
}
