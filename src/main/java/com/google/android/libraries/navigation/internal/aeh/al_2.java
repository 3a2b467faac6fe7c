/*
 * Defines a message-style type with an int b, a reference e, a number field c that starts at 37
 * (the code of STYLER_API), and a list d of nested a_2 entries that builder b_2 appends to. Nested
 * a_2 holds an int and two strings and follows the same numbered dispatch as the outer type. Enum
 * c_2 maps numbers to named constants, and its validator ao_2.a accepts exactly the numbers c_2.a
 * maps. Every append first calls a(), which replaces d with ap_2.a(d) whenever d.c() returns
 * false, so the list object held before that call is not the one written to.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

import java.util.Objects;

public final class al_2 extends
        com.google.android.libraries.navigation.internal.afo.ap_2.c_2<al_2, al_2.b_2> {
    public static final al_2 a;
    private static volatile cn_2<al_2> f;
    /**
     * Cached answer for request 1: it is 2 until request 2 stores 0 for a null argument or 1 for
     * any other.
     */
    private byte g = 2;
    public com.google.android.libraries.navigation.internal.aeh.d e;
    public int b;
    /**
     * Starts at 37, the number of STYLER_API, not at zero.
     */
    public int c = c_2.STYLER_API.f;
    /**
     * Starts as the shared cr.b; a() runs before each add in b_2 and swaps in ap_2.a(list) when
     * list.c() is false.
     */
    public be_2<al_2.a_2> d = (be_2<al_2.a_2>) (be_2) cr.b;


    @Override
    public final Object a(int i, Object obj) {
        // The request code is shifted down by one: codes 1 to 7 select cases 0 to 6, and any other
        // code throws.
        switch (i - 1) {
            case 0:
                return g;
            case 1:
                // Only nullness of the argument counts, so any non-null object stores 1. A later
                // case 0 then returns that value instead of the initial 2.
                g = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                // Besides the names, the array passes c_2.b(), the validator for c, and a_2.class,
                // the element type of d.
                Object[] objArr = { "", "", al_2.c_2.b(), "", al_2.a_2.class, "" };
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                        "",
                        objArr);
            case 3:
                return new al_2();
            case 4:
                return new al_2.b_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile f: only the first caller under the class
                // lock builds the holder.
                cn_2<al_2> protoType = f;
                if (protoType == null) {
                    synchronized (al_2.class) {
                        protoType = f;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                                    a);
                            f = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder that appends entries to d of the message it holds in this.b, either from a finished
     * a_2 or from a nested builder.
     */
    public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.d<al_2, al_2.b_2> {
        public b_2() {
            super(al_2.a);
        }

        public final al_2.b_2 a(al_2.a_2.a_3 builder) {
            // r() runs whenever this.b.B() is false, and this.b is read only after that, so the
            // cast and the edits below use whatever instance r() leaves in this.b.
            if (!this.b.B()) {
                r();
            }
            al_2 message = (al_2) this.b;
            // p() on the nested builder yields the entry to append; a null result fails
            // requireNonNull before d is touched.
            al_2.a_2 entry = (al_2.a_2) ((com.google.android.libraries.navigation.internal.afo.ap_2) builder
                    .p());
            Objects.requireNonNull(entry);
            // a() must come before add so that d is replaced with ap_2.a(d) whenever d.c() is
            // false.
            message.a();
            // Entries are appended in call order; an entry equal to one already present is added
            // again, not merged.
            message.d.add(entry);
            return this;
        }

        /**
         * Appends value to d by the same steps as the builder overload above. A null value throws
         * NullPointerException and leaves d unchanged.
         */
        public final al_2.b_2 a(al_2.a_2 value) {
            if (!this.b.B()) {
                r();
            }
            al_2 message = (al_2) this.b;
            Objects.requireNonNull(value);
            message.a();
            message.d.add(value);
            return this;
        }
    }

    static {
        // The default instance is stored in a before registration, because b_2's constructor and
        // dispatch cases 2, 5 and 6 read a.
        al_2 defaultInstance = new al_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(al_2.class, defaultInstance);
    }

    private al_2() {
    }

    /**
     * Guard run before every add in b_2. When d.c() returns false, d is replaced by ap_2.a(d), and
     * the add writes into that result.
     */
    public final void a() {
        be_2<al_2.a_2> list = this.d;
        if (!list.c()) {
            this.d = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Entry type stored in d: an int b and strings c and d that start empty, with its own default
     * instance, holder and memo byte f.
     */
    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<al_2.a_2, al_2.a_2.a_3> implements
            cf_2 {
        public static final al_2.a_2 a;
        private static volatile cn_2<al_2.a_2> e;
        /**
         * Same convention as g in the outer type: 2 until request 2 stores 0 or 1.
         */
        private byte f = 2;
        public int b;
        public String c = "";
        public String d = "";

        @Override
        public final Object a(int i, Object obj) {
            // Codes 1 to 7 map to cases 0 to 6 after the shift; anything else throws.
            switch (i - 1) {
                case 0:
                    return f;
                case 1:
                    f = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = { "", "", "" };
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                            "", objArr);
                case 3:
                    return new al_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    // Same double-checked locking as the outer type, on the volatile e and the
                    // nested class lock.
                    cn_2<al_2.a_2> protoType = e;
                    if (protoType == null) {
                        synchronized (al_2.a_2.class) {
                            protoType = e;
                            if (protoType == null) {
                                protoType = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                                        a);
                                e = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_3 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<al_2.a_2, a_3> implements
                cf_2 {
            public a_3() {
                // Each new entry builder starts from the entry default instance al_2.a_2.a.
                super(al_2.a_2.a);
            }
        }

        static {
            // a is assigned before registration so that a_3's constructor and the dispatch cases
            // can read it.
            al_2.a_2 defaultInstance = new al_2.a_2();
            a = defaultInstance;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(al_2.a_2.class, defaultInstance);
        }

        private a_2() {
        }
    }

    /**
     * Each constant carries its number f, which does not follow declaration order; for example
     * STYLER_API has 37 while STYLER_CLICKABLE_REGIONS has 1. a() and a(int) work on f, not on
     * ordinal().
     */
    public enum c_2 implements aw {
        STYLER_API(37),
        @Deprecated
        STYLER_BIKE(27),
        STYLER_CLICKABLE_REGIONS(1),
        STYLER_CUSTOM_MAP_API(26),
        @Deprecated
        STYLER_DRIVEABOUT(13),
        STYLER_FEATURE_SELECTOR(25),
        STYLER_GLOBE(50),
        STYLER_HIGH_DPI(2),
        STYLER_INDOOR_BLANKING(55),
        STYLER_INDOOR_BUILDING_DEEP_ZOOM(79),
        STYLER_LABELS_ONLY(18),
        STYLER_LAYERED_MAP_DEBUG(29),
        STYLER_LEGEND(68),
        STYLER_LEGEND_3D(96),
        @Deprecated
        STYLER_MOBILE_VECTOR(35),
        @Deprecated
        STYLER_MOBILE(6),
        STYLER_NO_LABELS(3),
        STYLER_OVERLAY(30),
        STYLER_OYSTER_FEATURE_BLANKING(39),
        STYLER_PLAIN_TERRAIN_BLANKING(64),
        STYLER_SATELLITE(4),
        @Deprecated
        STYLER_SPOTLIGHT(52),
        @Deprecated
        STYLER_SPOTLIGHT_GMM_V1(56),
        @Deprecated
        STYLER_SPOTLIGHT_TERRAIN(81),
        STYLER_STREETVIEW_OVERLAY(40),
        STYLER_TACTILE(47),
        STYLER_TACTILE_TERRAIN(63),
        STYLER_TERRAIN(5),
        STYLER_TERRAIN_RASTER(67),
        @Deprecated
        STYLER_TRAFFIC(14),
        STYLER_TRAFFIC_OVERLAY(15),
        @Deprecated
        STYLER_TRANSIT(19),
        STYLER_TRANSIT_LAYER(21),
        STYLER_VECTOR(20),
        @Deprecated
        STYLER_VECTOR_TOWN(38),
        STYLER_NO_IMPLICIT_TILE_BACKGROUND(91),
        @Deprecated
        STYLER_IMPLICIT_DEBUG_FLAGS(1000),
        @Deprecated
        STYLER_IMPLICIT_LEGEND_CLASSIC(1012),
        STYLER_IMPLICIT_MAPSEARCH(1001),
        STYLER_IMPLICIT_TERRAIN_NO_LABELS(1013);
        
        /**
         * The number this constant is looked up by; a(int) maps it back, e.g. 1013 gives
         * STYLER_IMPLICIT_TERRAIN_NO_LABELS.
         */
        public final int f;

        c_2(int f) {
            this.f = f;
        }

        @Override
        public final int a() {
            return f;
        }

        @Override
        public final String toString() {
            // Joins the class name, the identity hash in hex, the number and the name; for
            // STYLER_API the text ends with " number=37 name=STYLER_API".
            return "" + al_2.c_2.class.getName() + "" + Integer.toHexString(
                    System.identityHashCode(this)) + " number=" + this.f + " name=" + name() + "";
        }

        /**
         * Returns the constant whose number equals i, or null for any unlisted number such as 0, 7
         * or 1002. Codes 1 to 6 are settled by the nested ifs, and the rest by the chain below.
         * For example, i = 38 fails every earlier test and every switch until the innermost one,
         * which returns STYLER_VECTOR_TOWN.
         */
        public static al_2.c_2 a(int i) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i == 29) {
                                        return STYLER_LAYERED_MAP_DEBUG;
                                    }
                                    if (i == 30) {
                                        return STYLER_OVERLAY;
                                    }
                                    if (i == 55) {
                                        return STYLER_INDOOR_BLANKING;
                                    }
                                    if (i == 56) {
                                        return STYLER_SPOTLIGHT_GMM_V1;
                                    }
                                    if (i == 63) {
                                        return STYLER_TACTILE_TERRAIN;
                                    }
                                    if (i == 64) {
                                        return STYLER_PLAIN_TERRAIN_BLANKING;
                                    }
                                    if (i == 67) {
                                        return STYLER_TERRAIN_RASTER;
                                    }
                                    if (i == 68) {
                                        return STYLER_LEGEND;
                                    }
                                    if (i == 1000) {
                                        return STYLER_IMPLICIT_DEBUG_FLAGS;
                                    }
                                    if (i == 1001) {
                                        return STYLER_IMPLICIT_MAPSEARCH;
                                    }
                                    switch (i) {
                                        case 6:
                                            break;
                                        case 35:
                                            return STYLER_MOBILE_VECTOR;
                                        case 47:
                                            return STYLER_TACTILE;
                                        case 50:
                                            return STYLER_GLOBE;
                                        case 52:
                                            return STYLER_SPOTLIGHT;
                                        case 79:
                                            return STYLER_INDOOR_BUILDING_DEEP_ZOOM;
                                        case 81:
                                            return STYLER_SPOTLIGHT_TERRAIN;
                                        case 91:
                                            return STYLER_NO_IMPLICIT_TILE_BACKGROUND;
                                        case 96:
                                            return STYLER_LEGEND_3D;
                                        case 1012:
                                            return STYLER_IMPLICIT_LEGEND_CLASSIC;
                                        case 1013:
                                            return STYLER_IMPLICIT_TERRAIN_NO_LABELS;
                                        default:
                                            switch (i) {
                                                case 13:
                                                    return STYLER_DRIVEABOUT;
                                                case 14:
                                                    return STYLER_TRAFFIC;
                                                case 15:
                                                    return STYLER_TRAFFIC_OVERLAY;
                                                default:
                                                    switch (i) {
                                                        case 18:
                                                            return STYLER_LABELS_ONLY;
                                                        case 19:
                                                            return STYLER_TRANSIT;
                                                        case 20:
                                                            return STYLER_VECTOR;
                                                        case 21:
                                                            return STYLER_TRANSIT_LAYER;
                                                        default:
                                                            switch (i) {
                                                                case 25:
                                                                    return STYLER_FEATURE_SELECTOR;
                                                                case 26:
                                                                    return STYLER_CUSTOM_MAP_API;
                                                                case 27:
                                                                    return STYLER_BIKE;
                                                                default:
                                                                    switch (i) {
                                                                        case 37:
                                                                            return STYLER_API;
                                                                        case 38:
                                                                            return STYLER_VECTOR_TOWN;
                                                                        case 39:
                                                                            return STYLER_OYSTER_FEATURE_BLANKING;
                                                                        case 40:
                                                                            return STYLER_STREETVIEW_OVERLAY;
                                                                        default:
                                                                            return null;
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                                }
                                // Reached when i == 6, the only value that passes the five outer
                                // tests but fails the sixth.
                                return STYLER_MOBILE;
                            }
                            return STYLER_TERRAIN;
                        }
                        return STYLER_SATELLITE;
                    }
                    return STYLER_NO_LABELS;
                }
                return STYLER_HIGH_DPI;
            }
            return STYLER_CLICKABLE_REGIONS;
        }

        /**
         * Returns ao_2.a, whose check is true exactly when a(int) maps the number to a constant.
         */
        public static ay b() {
            return ao_2.a;
        }
    }
}
