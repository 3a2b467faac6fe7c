/*
 * Declares seven message types nested in ex and links them into a tree: b_2 holds one g_2, one e
 * and one c_2, while g_2 and c_2 hold lists of f_2, e holds a list of d, and f_2 holds a list of
 * a_2. Each type keeps one shared default instance in field a and registers it with ap_2 from a
 * static block. Each type answers operations through one index-driven method a(int, Object). Each
 * type creates its parser on first request and caches it in a volatile static field. Each type is
 * paired with an ap_2.b_2 subclass whose constructor starts from that default instance.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class ex {

    /**
     * Holds an int b and a list c whose elements are ex.f_2; instances come only from the default
     * a, case 3 and whatever ap_2 does with them.
     */
    public static final class c_2 extends ap_2<ex.c_2, ex.c_2.a_2> implements cf_2 {
        /**
         * Parser cache read and filled by case 6; volatile, so a parser stored under the class
         * lock is seen fully built by threads that read it without the lock.
         */
        private static volatile cn_2<ex.c_2> d;
        /**
         * Shared default instance: passed to ap_2 in the static block, returned by case 5, used to
         * build the parser in case 6 and passed to each new builder.
         */
        public static final ex.c_2 a = new ex.c_2();
        public int b;
        /**
         * Memo byte read by case 0 and written by case 1; it starts at 2, a value case 1 never
         * stores (it writes only 0 or 1), so 2 marks that nothing has been recorded yet.
         */
        private byte e = 2;
        /**
         * Starts as the single cr.b value; the cast through raw be_2 lets that value take this
         * element type, so the compiler no longer checks it and anything stored must be ex.f_2 to
         * match the declaration.
         */
        public be_2<ex.f_2> c = (be_2<ex.f_2>) (be_2) cr.b;

        static {
            // Runs after a is assigned because static initializers run in source order and a is
            // declared above; moving this block above the field would pass null.
            ap_2.a(ex.c_2.class, a);
        }

        /**
         * Private, so new instances come only from field a and from case 3.
         */
        private c_2() {
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            int n = 1;
            // The index is one-based: methodToInvoke 1 reaches case 0, 7 reaches case 6, and 0 or
            // anything above 7 lands in default and throws.
            switch (methodToInvoke - 1) {
                case 0:
                    return e;
                case 1:
                    // Only nullness is tested: null stores 0 and any other arg, even
                    // Boolean.FALSE, stores 1.
                    e = (byte) (arg == null ? 0 : n);
                    return null;
                case 2: {
                    // The ex.f_2 class literal matches the element type of list c; the array and
                    // default instance go to ap_2.a, and its result is returned unchanged.
                    Object[] fields = {"", "", ex.f_2.class};
                    return ap_2.a(a, "", fields);
                }
                case 3:
                    // A fresh instance with every field at its initial value, separate from the
                    // shared default a.
                    return new ex.c_2();
                case 4:
                    return new ex.c_2.a_2();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = d;
                    if (parser == null) {
                        // Locking on the class and re-reading d inside means two threads that both
                        // saw null build only one parser; the later thread returns the one already
                        // stored.
                        synchronized (ex.c_2.class) {
                            parser = d;
                            if (parser == null) {
                                // The parser is built around the default instance a.
                                parser = new ap_2.a_2<>(a);
                                d = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<ex.c_2, ex.c_2.a_2> implements cf_2 {
            public a_2() {
                super(ex.c_2.a);
            }
        }
    }

    /**
     * Same shape as c_2, but holds a single fb_2.f_2 reference c instead of a list; c stays null
     * until assigned.
     */
    public static final class d extends ap_2<ex.d, ex.d.a_2> implements cf_2 {
        /**
         * Parser cache for case 6, filled once under the ex.d class lock.
         */
        private static volatile cn_2<ex.d> d_3;
        public static final ex.d a = new ex.d();
        public int b;
        public fb_2.f_2 c;
        /**
         * Starts at 2 so an unrecorded state differs from the 0 or 1 written by case 1.
         */
        private byte e = 2;

        static {
            ap_2.a(ex.d.class, a);
        }

        private d() {
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            int n = 1;
            switch (methodToInvoke - 1) {
                case 0:
                    return e;
                case 1:
                    e = (byte) (arg == null ? 0 : n);
                    return null;
                case 2: {
                    // Two entries and no class literal; d declares no list field.
                    Object[] fields = {"", ""};
                    return ap_2.a(a, "", fields);
                }
                case 3:
                    return new ex.d();
                case 4:
                    return new ex.d.a_2();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = d_3;
                    if (parser == null) {
                        synchronized (ex.d.class) {
                            parser = d_3;
                            // A thread that lost the race finds d_3 already set here and skips
                            // building a second parser.
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                d_3 = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<ex.d, ex.d.a_2> implements cf_2 {
            public a_2() {
                super(ex.d.a);
            }
        }
    }

    /**
     * Wraps only a list b of ex.d messages, with no int field; its memo byte is named d and its
     * parser cache c.
     */
    public static final class e extends ap_2<ex.e, ex.e.a_2> implements cf_2 {
        private static volatile cn_2<ex.e> c;
        public static final ex.e a = new ex.e();
        private byte d = 2;
        /**
         * Starts as the shared cr.b value like the other list fields in ex; stored elements must
         * be ex.d.
         */
        public be_2<ex.d> b = (be_2<ex.d>) (be_2) cr.b;

        static {
            ap_2.a(ex.e.class, a);
        }

        private e() {
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            int n = 1;
            switch (methodToInvoke - 1) {
                case 0:
                    return d;
                case 1:
                    // null stores 0, any other argument 1.
                    d = (byte) (arg == null ? 0 : n);
                    return null;
                case 2: {
                    // ex.d.class matches the element type of list b.
                    Object[] fields = {"", ex.d.class};
                    return ap_2.a(a, "", fields);
                }
                case 3:
                    return new ex.e();
                case 4:
                    return new ex.e.a_2();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = c;
                    if (parser == null) {
                        synchronized (ex.e.class) {
                            parser = c;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                c = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<ex.e, ex.e.a_2> implements cf_2 {
            public a_2() {
                super(ex.e.a);
            }
        }
    }

    /**
     * Holds an int b, four object references that start null (one fb_2.f_2, one aeo.b_2, two
     * abw.a_2) and five strings; it is the element type of list l in f_2.
     */
    public static final class a_2 extends ap_2<ex.a_2, ex.a_2.a_3> implements cf_2 {
        private static volatile cn_2<ex.a_2> l;
        public static final ex.a_2 a = new ex.a_2();
        public int b;
        public fb_2.f_2 c;
        public com.google.android.libraries.navigation.internal.aeo.b_2 e;
        public com.google.android.libraries.navigation.internal.abw.a_2 i;
        public com.google.android.libraries.navigation.internal.abw.a_2 k;
        private byte m = 2;
        /**
         * The strings start empty rather than null, so a fresh instance yields "" for d, f, g, h
         * and j.
         */
        public String d = "";
        public String f = "";
        public String g = "";
        public String h = "";
        public String j = "";

        static {
            ap_2.a(ex.a_2.class, a);
        }

        private a_2() {
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            int n = 1;
            switch (methodToInvoke - 1) {
                case 0:
                    return m;
                case 1:
                    m = (byte) (arg == null ? 0 : n);
                    return null;
                case 2: {
                    // Filled slot by slot; each of the ten slots must be written, because a slot
                    // left unassigned in a new Object[] stays null.
                    Object[] fields = new Object[10];
                    fields[0] = "";
                    fields[1] = "";
                    fields[2] = "";
                    fields[3] = "";
                    fields[4] = "";
                    fields[5] = "";
                    fields[6] = "";
                    fields[7] = "";
                    fields[8] = "";
                    fields[9] = "";
                    return ap_2.a(a, "", fields);
                }
                case 3:
                    return new ex.a_2();
                case 4:
                    // a_3 is this type's ap_2.b_2 subclass; its constructor starts from default a.
                    return new a_3();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = ex.a_2.l;
                    if (parser == null) {
                        synchronized (ex.a_2.class) {
                            parser = ex.a_2.l;
                            if (parser == null) {
                                // Built once per class and reused by every later case-6 call.
                                parser = new ap_2.a_2<>(a);
                                ex.a_2.l = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_3 extends ap_2.b_2<ex.a_2, a_3> implements cf_2 {
            public a_3() {
                super(ex.a_2.a);
            }
        }
    }

    /**
     * Holds an int b, a boolean m, an int n, three object references, fourteen strings and a list
     * l of ex.a_2; it is the element type of the lists in c_2 and g_2.
     */
    public static final class f_2 extends ap_2<ex.f_2, ex.f_2.a_2> implements cf_2 {
        private static volatile cn_2<ex.f_2> w;
        public static final ex.f_2 a = new ex.f_2();
        public int b;
        public fb_2.c_2 c;
        public boolean m;
        public int n;
        public com.google.android.libraries.navigation.internal.abs.a_2 p;
        public com.google.android.libraries.navigation.internal.aet.a_2 t;
        private byte x = 2;
        public String d_3 = "";
        public String e = "";
        public String f = "";
        public String g = "";
        public String h = "";
        public String i = "";
        public String j = "";
        public String k = "";
        /**
         * Starts as the shared cr.b value; stored elements must be ex.a_2.
         */
        public be_2<ex.a_2> l = (be_2<ex.a_2>) (be_2) cr.b;
        public String o = "";
        public String q = "";
        public String r = "";
        public String s = "";
        public String u = "";
        public String v = "";

        static {
            ap_2.a(ex.f_2.class, a);
        }

        private f_2() {
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            // The value case 1 stores for a non-null argument.
            int one = 1;
            switch (methodToInvoke - 1) {
                case 0:
                    return x;
                case 1:
                    x = (byte) (arg == null ? 0 : one);
                    return null;
                case 2: {
                    // Twenty-three slots: slot 8 names ex.a_2, the element type of list l, and
                    // slot 11 holds whatever aeo.d.b() returns, called anew on each case-2
                    // request.
                    Object[] fields = new Object[23];
                    fields[0] = "";
                    fields[1] = "";
                    fields[2] = "";
                    fields[3] = "";
                    fields[4] = "";
                    fields[5] = "";
                    fields[6] = "";
                    fields[7] = "";
                    fields[8] = ex.a_2.class;
                    fields[9] = "";
                    fields[10] = "";
                    fields[11] = com.google.android.libraries.navigation.internal.aeo.d.b();
                    fields[12] = "";
                    fields[13] = "";
                    fields[14] = "";
                    fields[15] = "";
                    fields[16] = "";
                    fields[17] = "";
                    fields[18] = "";
                    fields[19] = "";
                    fields[20] = "";
                    fields[21] = "";
                    fields[22] = "";
                    return ap_2.a(a, "", fields);
                }
                case 3:
                    // A fresh instance whose fourteen strings start empty and whose list l starts
                    // as cr.b.
                    return new ex.f_2();
                case 4:
                    return new ex.f_2.a_2();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = ex.f_2.w;
                    if (parser == null) {
                        synchronized (ex.f_2.class) {
                            parser = ex.f_2.w;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                ex.f_2.w = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<ex.f_2, ex.f_2.a_2> implements cf_2 {
            public a_2() {
                super(ex.f_2.a);
            }
        }
    }

    /**
     * Wraps only a list b of ex.f_2, like c_2 but without its int field.
     */
    public static final class g_2 extends ap_2<ex.g_2, ex.g_2.a_2> implements cf_2 {
        private static volatile cn_2<ex.g_2> c;
        public static final ex.g_2 a = new ex.g_2();
        private byte d = 2;
        public be_2<ex.f_2> b = (be_2<ex.f_2>) (be_2) cr.b;

        static {
            ap_2.a(ex.g_2.class, a);
        }

        private g_2() {
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            int n = 1;
            switch (methodToInvoke - 1) {
                case 0:
                    return d;
                case 1:
                    d = (byte) (arg == null ? 0 : n);
                    return null;
                case 2: {
                    // ex.f_2.class matches the element type of list b.
                    Object[] fields = {"", ex.f_2.class};
                    return ap_2.a(a, "", fields);
                }
                case 3:
                    return new ex.g_2();
                case 4:
                    return new ex.g_2.a_2();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = c;
                    if (parser == null) {
                        synchronized (ex.g_2.class) {
                            parser = c;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                c = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<ex.g_2, ex.g_2.a_2> implements cf_2 {
            public a_2() {
                super(ex.g_2.a);
            }
        }
    }

    /**
     * Top of the nesting in ex: an int b plus one g_2, one e and one c_2, all three references
     * null until assigned.
     */
    public static final class b_2 extends ap_2<ex.b_2, ex.b_2.a_2> implements cf_2 {
        private static volatile cn_2<ex.b_2> f;
        public static final ex.b_2 a = new ex.b_2();
        public int b;
        public ex.g_2 c;
        public ex.e d;
        public ex.c_2 e;
        private byte g = 2;

        static {
            ap_2.a(ex.b_2.class, a);
        }

        private b_2() {
        }

        // Dispatches the generated-message operations by index.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            int n = 1;
            switch (methodToInvoke - 1) {
                case 0:
                    return g;
                case 1:
                    // Same nullness-only rule: null stores 0, anything else 1.
                    g = (byte) (arg == null ? 0 : n);
                    return null;
                case 2: {
                    // Four entries and no class literal; b_2 declares no list field.
                    Object[] fields = {"", "", "", ""};
                    return ap_2.a(a, "", fields);
                }
                case 3:
                    return new ex.b_2();
                case 4:
                    return new ex.b_2.a_2();
                case 5:
                    return a;
                case 6: {
                    cn_2 parser = f;
                    if (parser == null) {
                        synchronized (ex.b_2.class) {
                            parser = f;
                            if (parser == null) {
                                // The parser is built around default a and cached in f for every
                                // later request.
                                parser = new ap_2.a_2<>(a);
                                f = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<ex.b_2, ex.b_2.a_2> implements cf_2 {
            public a_2() {
                // Starts from the shared default a, as does each ap_2.b_2 subclass in ex.
                super(ex.b_2.a);
            }
        }
    }
}
