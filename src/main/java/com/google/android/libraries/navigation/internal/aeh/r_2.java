/*
 * Defines the extendable message r_2, its builder b_2 and the a_2 enum of OUTPUT_ values. The
 * message keeps three lists: c holds af_2 elements, d holds k elements and j holds ints. It also
 * has singular message fields e, g, h, i and k, and flag bits in b. Each list edit in b_2 first
 * calls the message's matching c(), b() or a(), then adds or sets. The dispatch method a(int,
 * Object) supplies the default instance, new instances, builders, the parser and an info array
 * that lists t_2 as the check for a_2 numbers.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

import java.util.Objects;

public final class r_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.c_2<r_2, r_2.b_2> {
    /**
     * Parser shared by all callers and created lazily in case 6 of a(int, Object). It is volatile
     * so that the double-checked read there sees a fully built object.
     */
    private static volatile cn_2<r_2> l;
    /**
     * Default instance. It must exist before the static block below registers it, and textual
     * initializer order ensures that.
     */
    public static final r_2 a = new r_2();
    public int b;
    public v_2 e;
    public int f;
    public com.google.android.libraries.navigation.internal.aeh.f_2 g;
    public an_2 h;
    public ai_2 i;
    public com.google.android.libraries.navigation.internal.aee.b_2 k;
    /**
     * Memo of the initialized check. It stays 2 until case 1 of a(int, Object) stores 1 or 0, and
     * case 0 returns it as is.
     */
    private byte m = 2;
    /**
     * Both lists start as the shared cr.b object. Every add or set in b_2 first calls c() or b(),
     * which swaps in ap_2.a(list) whenever list.c() is false.
     */
    public be_2<af_2> c = (be_2<af_2>) (be_2) cr.b;
    public be_2<k> d = (be_2<k>) (be_2) cr.b;
    /**
     * Int list that starts as the shared as.b. a() swaps it in the same way before the builder
     * appends to it.
     */
    public ba_2 j = as.b;

    public enum a_2 implements aw {
        OUTPUT_IMAGE(0),
        OUTPUT_VECTOR(1),
        OUTPUT_KMZ(2),
        OUTPUT_FEATUREMAP(3),
        OUTPUT_PERTILE(4),
        OUTPUT_COPYRIGHTS(5),
        OUTPUT_SVG(7),
        OUTPUT_ROAD_GRAPH_TILE(8),
        OUTPUT_OGC_3D_TILES(9),
        OUTPUT_OGC_3D_TILES_SUBTREE(10);

        /**
         * Wire number. 6 is unused, so the values run 0 to 5 and then 7 to 10.
         */
        public final int b;

        @Override
        public final int a() {
            return this.b;
        }

        @Override
        public final String toString() {
            // Builds debug text such as <...aeh.r_2$a_2@hex number=7 name=OUTPUT_SVG>. The hex
            // part comes from the identity hash, so it varies between runs.
            String className = r_2.a_2.class.getName();
            String hexString = Integer.toHexString(System.identityHashCode(this));
            int i = this.b;
            String name = name();
            return "<" + className + "@" + hexString + " number=" + i + " name=" + name + ">";
        }

        // Returns the constant for the given wire number, or null if unknown.
        public static r_2.a_2 a(int i) {
            // There is no case for 6, so a(6) returns null, as does any number outside 0 to 10,
            // such as 11 or -1.
            switch (i) {
                case 0:
                    return OUTPUT_IMAGE;
                case 1:
                    return OUTPUT_VECTOR;
                case 2:
                    return OUTPUT_KMZ;
                case 3:
                    return OUTPUT_FEATUREMAP;
                case 4:
                    return OUTPUT_PERTILE;
                case 5:
                    return OUTPUT_COPYRIGHTS;
                case 7:
                    return OUTPUT_SVG;
                case 8:
                    return OUTPUT_ROAD_GRAPH_TILE;
                case 9:
                    return OUTPUT_OGC_3D_TILES;
                case 10:
                    return OUTPUT_OGC_3D_TILES_SUBTREE;
                default:
                    return null;
            }
        }

        /**
         * Returns t_2.a, whose check accepts a number exactly when a(int) maps it to a constant.
         */
        public static ay b() {
            return t_2.a;
        }

        private a_2(int i) {
            this.b = i;
        }
    }

    /**
     * Runs before each write to d. When d.c() is false, d is replaced by ap_2.a(d); otherwise the
     * current list is kept.
     */
    public final void b() {
        be_2<k> list = this.d;
        if (!list.c()) {
            this.d = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Same step as b() but for the af_2 list c; the builder runs it before adding to c.
     */
    public final void c() {
        be_2<af_2> list = this.c;
        if (!list.c()) {
            this.c = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Same step for the int list j; the builder runs it before appending ints.
     */
    public final void a() {
        ba_2 list = this.j;
        if (!list.c()) {
            this.j = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    // Merges the given value into the current one, or sets it when the field is unset.
    public final void a(com.google.android.libraries.navigation.internal.aee.b_2 value) {
        // defaultInstance is assigned only inside the condition, after current is known to be
        // non-null. The else branch runs only in that case, so the variable is always set there.
        com.google.android.libraries.navigation.internal.afo.ap_2 defaultInstance;
        Objects.requireNonNull(value);
        com.google.android.libraries.navigation.internal.aee.b_2 current = this.k;
        if (current == null || current == (defaultInstance = com.google.android.libraries.navigation.internal.aee.b_2.a)) {
            this.k = value;
        } else {
            // Seeds a builder with current via defaultInstance.a(current), passes value to that
            // builder's a(...) and stores what q() builds. The cast names aee.b_2.a_2 in full
            // because, inside r_2, plain b_2 means this class's own builder.
            this.k = (com.google.android.libraries.navigation.internal.aee.b_2) (com.google.android.libraries.navigation.internal.afo.ap_2.c_2) ((com.google.android.libraries.navigation.internal.aee.b_2.a_2) ((com.google.android.libraries.navigation.internal.aee.b_2.a_2) defaultInstance.a(current)).a(value)).q();
        }
        // Sets bit 22 (0x400000) in b whichever branch ran, including when value is the aee
        // default instance itself.
        this.b |= 0x400000;
    }

    // Dispatches the generated message operations selected by the method index.
    @Override
    public final Object a(int i, Object obj) {
        int initialized = 1;
        // Switches on i - 1, so method index 1 reaches case 0 and index 7 reaches case 6. Any
        // index outside 1 to 7 throws.
        switch (i - 1) {
            case 0:
                return this.m;
            case 1:
                // A null obj stores 0; any other obj stores 1.
                if (obj == null) {
                    initialized = 0;
                }
                this.m = (byte) initialized;
                return null;
            case 2:
                // The info array names af_2.class and k.class for the two message lists, and
                // a_2.b() for the enum check.
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", af_2.class, "", k.class, "", "", r_2.a_2.b(), "", "", "", "", ""});
            case 3:
                return new r_2();
            case 4:
                return new r_2.b_2();
            case 5:
                return a;
            case 6: {
                // Double-checked creation. The unsynchronized read skips the lock once l is set,
                // and the second read inside the lock stops two threads from each building a
                // parser.
                cn_2 parser = l;
                if (parser == null) {
                    synchronized (r_2.class) {
                        parser = l;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            l = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private r_2() {
    }

    static {
        // Registers a under r_2.class with ap_2 when the class loads.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(r_2.class, a);
    }

    /**
     * Builder whose held message is the inherited field b. Every mutator calls r() first when
     * b.B() is false, so that check must stay ahead of any write.
     */
    public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.d<r_2, r_2.b_2> {
        public b_2() {
            super(r_2.a);
        }

        /**
         * Reads straight from the held message's list and skips the B() check because nothing is
         * written.
         */
        public final k a(int i) {
            return ((r_2) b).d.get(i);
        }

        public final af_2 b(int i) {
            return ((r_2) b).c.get(i);
        }

        /**
         * Runs a() on the held message, then hands the iterable and j to afo.a_2.a. Returns this
         * for chaining.
         */
        public final r_2.b_2 a(Iterable<? extends Integer> iterable) {
            if (!b.B()) {
                r();
            }
            r_2 message = (r_2) b;
            message.a();
            com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.j);
            return this;
        }

        /**
         * A null value throws NullPointerException before b() or the add runs, so d is not
         * touched.
         */
        public final r_2.b_2 a(k value) {
            if (!b.B()) {
                r();
            }
            r_2 message = (r_2) b;
            Objects.requireNonNull(value);
            message.b();
            message.d.add(value);
            return this;
        }

        public final r_2.b_2 a(af_2 value) {
            if (!b.B()) {
                r();
            }
            r_2 message = (r_2) b;
            Objects.requireNonNull(value);
            message.c();
            message.c.add(value);
            return this;
        }

        public final r_2.b_2 a(com.google.android.libraries.navigation.internal.aee.b_2 value) {
            if (!b.B()) {
                r();
            }
            ((r_2) b).a(value);
            return this;
        }

        /**
         * Gets the element from builder.p(), null-checks it, runs b(), then stores it at index i
         * of d, replacing the old element.
         */
        public final r_2.b_2 a(int i, k.c_2 builder) {
            if (!b.B()) {
                r();
            }
            r_2 message = (r_2) b;
            k value = (k) (com.google.android.libraries.navigation.internal.afo.ap_2) builder.p();
            Objects.requireNonNull(value);
            message.b();
            message.d.set(i, value);
            return this;
        }

        /**
         * Same as the builder overload but takes a built k; value is null-checked before b() runs.
         */
        public final r_2.b_2 a(int i, k value) {
            if (!b.B()) {
                r();
            }
            r_2 message = (r_2) b;
            Objects.requireNonNull(value);
            message.b();
            message.d.set(i, value);
            return this;
        }
    }
}
