/*
 * Defines the message type aj_2, which holds a repeated list of c_2 entries, and the nested
 * message types c_2, d, b_2, f_2 and e, all built the same way on the base ap_2. Each class
 * creates one default instance in its static block and registers it with ap_2. Each has a builder
 * that starts from that instance and an a(int, Object) dispatcher that the base calls by operation
 * number. Those numbers ask for initialization state, message info, a new instance, a new builder,
 * the default instance, or a parser made on first use. The builders of aj_2 and d call a() on
 * their message before adding to its list. c_2 and b_2 each pair an int that starts at 0 with an
 * Object, and the enums c_2.a_2 and b_2.b_3 map int values to named cases, with 0 mapping to
 * DETAILS_NOT_SET.
 */
package com.google.android.libraries.navigation.internal.aay;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.afo.do__2;

import java.util.Objects;

public final class aj_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<aj_2, aj_2.a_2> implements cf_2 {
    /**
     * The single default instance, set in the static block; builders start from it and case 5 of
     * a(int, Object) returns it.
     */
    public static final aj_2 a;
    /**
     * Parser cache for case 6; volatile so that a parser stored under the class lock is seen by
     * threads that read it without the lock.
     */
    private static volatile cn_2<aj_2> f = null;
    public int b;
    public au c;
    public int e_3;
    /**
     * Starts at 2; only case 1 of a(int, Object) changes it, to 0 when obj is null and to 1
     * otherwise, and case 0 returns it, so a fresh instance reports 2 until case 1 runs.
     */
    private byte g = 2;
    /**
     * Starts as the static cr.b, one object shared by every aj_2 whose a() has not yet replaced
     * it, which is why the builder methods call a() before add.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<aj_2.c_2> d_3 = (com.google.android.libraries.navigation.internal.afo.be_2<aj_2.c_2>) (com.google.android.libraries.navigation.internal.afo.be_2) cr.b;

    /**
     * The constructor passes aj_2.a to the base; reading that field from here makes Java run
     * aj_2's static block first, so the default instance is always set by then.
     */
    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aj_2, aj_2.a_2> implements cf_2 {
        public a_2() {
            super(aj_2.a);
        }

        /**
         * Builds the entry with builder.p() and appends it, taking the same steps as the overload
         * below; a null result from p() is rejected before the list changes.
         */
        public final aj_2.a_2 a(aj_2.c_2.b_2 builder) {
            // r() runs only when this.b.B() reports false, and message is read from this.b after
            // that, so it sees whatever r() leaves there.
            if (!this.b.B()) {
                r();
            }
            aj_2 message = (aj_2) this.b;
            aj_2.c_2 event = builder.p();
            // The null check comes before a() and add, so a rejected call leaves the list
            // untouched.
            Objects.requireNonNull(event);
            // a() must come before add because d_3 may still be the shared cr.b.
            message.a();
            message.d_3.add(event);
            return this;
        }

        /**
         * Appends an entry that is already built; like the overload above it returns this, so
         * calls can be chained.
         */
        public final aj_2.a_2 a(aj_2.c_2 event) {
            if (!this.b.B()) {
                r();
            }
            aj_2 message = (aj_2) this.b;
            Objects.requireNonNull(event);
            message.a();
            message.d_3.add(event);
            return this;
        }
    }

    static {
        // The default instance starts with g at 2 and d_3 as cr.b; it is stored in a before being
        // registered with ap_2 under aj_2.class.
        aj_2 instance = new aj_2();
        a = instance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(aj_2.class, instance);
    }

    private aj_2() {
    }

    // Makes the repeated list mutable before it is changed.
    public final void a() {
        com.google.android.libraries.navigation.internal.afo.be_2<aj_2.c_2> list = this.d_3;
        // Only when c() reports false is the list replaced by ap_2.a(list); when it reports true
        // the same list object stays.
        if (!list.c()) {
            this.d_3 = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    // Generated-message operations chosen by number: initialization state, message info,
    // new instance, new builder, default instance and the lazily created parser.
    @Override
    public final Object a(int i, Object obj) {
        // Operation numbers start at 1, so i - 1 maps 1 to case 0 and 7 to case 6; i = 0 gives -1
        // and i = 8 gives 7, and both reach default and throw.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.g);
            case 1:
                // Example: a(2, null) sets g to 0, while a(2, x) with any non-null x sets it to 1.
                this.g = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // The message info is built from the default instance and an object array whose
                // only class is c_2, the element type of d_3.
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", "", aj_2.c_2.class, ""});
            case 3:
                return new aj_2();
            case 4:
                return new aj_2.a_2();
            case 5:
                return a;
            case 6:
                // Double-checked creation: the unlocked read skips the lock once a parser exists,
                // and the second read under the lock keeps two racing first callers from storing
                // two parsers.
                cn_2<aj_2> parser = f;
                if (parser == null) {
                    synchronized (aj_2.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                            f = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Entry type kept in aj_2.d_3, with its own default instance, builder, dispatcher and parser
     * cache set up as in aj_2.
     */
    public static final class c_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<aj_2.c_2, aj_2.c_2.b_2> implements cf_2 {
        public static final aj_2.c_2 a;
        private static volatile cn_2<aj_2.c_2> e;
        public int b;
        public Object d;
        /**
         * Same pattern as aj_2.g: it starts at 2, case 1 of a(int, Object) sets it to 0 or 1, and
         * case 0 returns it.
         */
        private byte f = 2;
        /**
         * c starts at 0, the number that c_2.a_2.a maps to DETAILS_NOT_SET; d is an Object held
         * beside it.
         */
        public int c = 0;

        /**
         * Builder seeded with c_2.a; it declares no setters of its own here.
         */
        public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aj_2.c_2, aj_2.c_2.b_2> implements cf_2 {
            public b_2() {
                super(aj_2.c_2.a);
            }
        }

        static {
            aj_2.c_2 instance = new aj_2.c_2();
            a = instance;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(aj_2.c_2.class, instance);
        }

        private c_2() {
        }

        @Override
        public final Object a(int i, Object obj) {
            // Same numbering as aj_2.a(int, Object): i from 1 to 7 picks an operation, and any
            // other value throws.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.f);
                case 1:
                    this.f = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    // The object array for c_2's message info names the nested classes d, b_2, f_2
                    // and e, in that order.
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", "", aj_2.d.class, aj_2.b_2.class, aj_2.f_2.class, aj_2.e.class});
                case 3:
                    return new aj_2.c_2();
                case 4:
                    return new aj_2.c_2.b_2();
                case 5:
                    return a;
                case 6:
                    cn_2<aj_2.c_2> parser = e;
                    if (parser == null) {
                        synchronized (aj_2.c_2.class) {
                            parser = e;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                e = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Named cases for the values 0 to 4, looked up by number through a(int).
         */
        public enum a_2 {
            LOCATION_SAMPLES(1),
            CLIENT_NAVIGATION(2),
            SERVER_NAVIGATION(3),
            SENSOR_OBSERVATION(4),
            DETAILS_NOT_SET(0);

            a_2(int i) {
            }

            // Maps a field number to its case; unknown numbers give null.
            public static aj_2.c_2.a_2 a(int i) {
                // Example: a(3) returns SERVER_NAVIGATION and a(0) returns DETAILS_NOT_SET, while
                // a(5) or a(-1) reaches default and returns null, so callers must handle null.
                switch (i) {
                    case 0:
                        return DETAILS_NOT_SET;
                    case 1:
                        return LOCATION_SAMPLES;
                    case 2:
                        return CLIENT_NAVIGATION;
                    case 3:
                        return SERVER_NAVIGATION;
                    case 4:
                        return SENSOR_OBSERVATION;
                    default:
                        return null;
                }
            }
        }
    }

    /**
     * Message holding a repeated list b of t_2 values, with the same default instance, builder and
     * parser setup as aj_2.
     */
    public static final class d extends com.google.android.libraries.navigation.internal.afo.ap_2<aj_2.d, aj_2.d.a_2> implements cf_2 {
        public static final aj_2.d a;
        private static volatile cn_2<aj_2.d> c;
        /**
         * Shares cr.b until a() replaces it, so every change must go through a() first, as the
         * builder's a(Iterable) does.
         */
        public com.google.android.libraries.navigation.internal.afo.be_2<t_2> b = (com.google.android.libraries.navigation.internal.afo.be_2<t_2>) (com.google.android.libraries.navigation.internal.afo.be_2) cr.b;

        public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aj_2.d, aj_2.d.a_2> implements cf_2 {
            public a_2() {
                super(aj_2.d.a);
            }

            /**
             * Calls message.a() and then passes iterable together with message.b to afo.a_2.a;
             * message.b is read after a(), so the helper gets the replacement list rather than
             * cr.b whenever c() was false.
             */
            public final aj_2.d.a_2 a(Iterable<? extends t_2> iterable) {
                if (!this.b.B()) {
                    r();
                }
                aj_2.d message = (aj_2.d) this.b;
                message.a();
                com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.b);
                return this;
            }
        }

        static {
            aj_2.d instance = new aj_2.d();
            a = instance;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(aj_2.d.class, instance);
        }

        private d() {
        }

        // Makes the repeated list mutable before it is changed.
        public final void a() {
            com.google.android.libraries.navigation.internal.afo.be_2<t_2> list = this.b;
            if (!list.c()) {
                this.b = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
            }
        }

        @Override
        public final Object a(int i, Object obj) {
            // Unlike aj_2, d keeps no initialization byte: case 0 always returns 1, and case 1
            // ignores obj and returns null.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The object array names t_2, the element type of b.
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", t_2.class});
                case 3:
                    return new aj_2.d();
                case 4:
                    return new aj_2.d.a_2();
                case 5:
                    return a;
                case 6:
                    cn_2<aj_2.d> parser = c;
                    if (parser == null) {
                        synchronized (aj_2.d.class) {
                            parser = c;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                c = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Message with several fields, including an int d that starts at 0 and an Object e; b_3 names
     * the values 0 and 5 to 47.
     */
    public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<aj_2.b_2, aj_2.b_2.a_2> implements cf_2 {
        public static final aj_2.b_2 a;
        private static volatile cn_2<aj_2.b_2> i;
        public int b;
        public az h;
        public int c;
        public boolean f;
        public do__2 g;
        public Object e;
        /**
         * d starts at 0, which b_3.a maps to DETAILS_NOT_SET.
         */
        public int d = 0;

        public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aj_2.b_2, aj_2.b_2.a_2> implements cf_2 {
            public a_2() {
                super(aj_2.b_2.a);
            }
        }

        static {
            aj_2.b_2 instance = new aj_2.b_2();
            a = instance;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(aj_2.b_2.class, instance);
        }

        private b_2() {
        }

        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // No initialization byte here either: case 0 always answers 1 and case 1 does
                    // nothing.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // b_2, f_2, d and a_2 are fully qualified so that they reach the package-level
                    // classes; inside this nested b_2, their simple names would resolve to
                    // aj_2.b_2, aj_2.f_2, aj_2.d and b_2.a_2.
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", "", "", "", "", "", ad_2.class, z_2.class, aa_2.class, ay.class,
                            com.google.android.libraries.navigation.internal.aay.b_2.class, bc_2.class,
                            com.google.android.libraries.navigation.internal.aay.f_2.class,
                            com.google.android.libraries.navigation.internal.aay.d.class,
                            com.google.android.libraries.navigation.internal.aay.g_2.class, ar.class, w_2.class,
                            ap_2.class, j_2.class, p_2.class, y_2.class, x_2.class, at.class, av.class, bb_2.class,
                            am_2.class, v_2.class, com.google.android.libraries.navigation.internal.aay.h_2.class,
                            l_2.class, k.class, bd_2.class, ac_2.class, ah_2.class,
                            com.google.android.libraries.navigation.internal.aay.a_2.class, bh_2.class, be_2.class,
                            ao_2.class, m_2.class, o_2.class, ai_2.class, an_2.class});
                case 3:
                    return new aj_2.b_2();
                case 4:
                    return new aj_2.b_2.a_2();
                case 5:
                    return a;
                case 6:
                    // Written as aj_2.b_2.i because the int parameter i of this method hides the
                    // static parser field i.
                    cn_2<aj_2.b_2> parser = aj_2.b_2.i;
                    if (parser == null) {
                        synchronized (aj_2.b_2.class) {
                            parser = aj_2.b_2.i;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                aj_2.b_2.i = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Named cases for 0 and for 5 to 47, looked up by number through a(int).
         */
        public enum b_3 {
            LOCATION_PIPELINE(5),
            GUIDANCE_STARTED(6),
            GUIDANCE_STOPPED(7),
            STEP_CHANGED(8),
            ACTIVE_TRIP_CHANGED(9),
            TRAFFIC_UPDATED(10),
            ALTERNATE_TRIP_OFFERED(11),
            ALTERNATE_TRIP_ACCEPTED(12),
            ALTERNATE_TRIP_SELECTED(13),
            REROUTE_REQUESTED(14),
            DROVE_ONTO_ALTERNATIVE(15),
            PROMPT_SHOWN(16),
            ARRIVED(17),
            DEVICE(18),
            GPS_AVAILABILITY(19),
            FOREGROUND(20),
            SESSION_ENDED(21),
            START_RECORDING(22),
            STOP_RECORDING(23),
            FEEDBACK(24),
            PICKUP(25),
            DROPOFF(26),
            ANDROID_ACTIVITY_RECOGNITION(27),
            TRANSIT_TRIP_STARTED(28),
            ASSISTANT_VOICE_ACTION(29),
            ASSISTANT_STATE(30),
            TRAFFIC_RADAR_STATE(31),
            INCIDENT_REPORT(32),
            MAP_VERSUS_SENSOR_INCONSISTENCY(33),
            ACCELERATION_EVENT(34),
            UI_MODE_STATE(35),
            TRANSACTION_IDS_CHANGE(36),
            PROJECTED_SENSOR_STATE(37),
            POST_TRIP_UGC_ANSWER(38),
            ASSISTED_DRIVING_EVENT(39),
            CHARGING_PORT_CONNECTED_EVENT(40),
            NAVIGATION_AD_EVENT(41),
            WEATHER_STATE_EVENT(42),
            VEHICLE_STATE_EVENT(43),
            SENSOR_OBSERVATION_EVENT(44),
            PREDICTED_CURVATURE_EVENT(45),
            MOST_PROBABLE_PATH_UPDATE_EVENT(46),
            LEAST_SURPRISING_PATH_UPDATE_EVENT(47),
            DETAILS_NOT_SET(0);

            b_3(int i) {
            }

            // Maps a field number to its case; unknown numbers give null.
            public static b_3 a(int i) {
                // 0 is checked before the switch; 1 to 4 and anything above 47 have no case and
                // return null. For example, a(5) gives LOCATION_PIPELINE and a(4) gives null.
                if (i == 0) {
                    return DETAILS_NOT_SET;
                }
                switch (i) {
                    case 5:
                        return LOCATION_PIPELINE;
                    case 6:
                        return GUIDANCE_STARTED;
                    case 7:
                        return GUIDANCE_STOPPED;
                    case 8:
                        return STEP_CHANGED;
                    case 9:
                        return ACTIVE_TRIP_CHANGED;
                    case 10:
                        return TRAFFIC_UPDATED;
                    case 11:
                        return ALTERNATE_TRIP_OFFERED;
                    case 12:
                        return ALTERNATE_TRIP_ACCEPTED;
                    case 13:
                        return ALTERNATE_TRIP_SELECTED;
                    case 14:
                        return REROUTE_REQUESTED;
                    case 15:
                        return DROVE_ONTO_ALTERNATIVE;
                    case 16:
                        return PROMPT_SHOWN;
                    case 17:
                        return ARRIVED;
                    case 18:
                        return DEVICE;
                    case 19:
                        return GPS_AVAILABILITY;
                    case 20:
                        return FOREGROUND;
                    case 21:
                        return SESSION_ENDED;
                    case 22:
                        return START_RECORDING;
                    case 23:
                        return STOP_RECORDING;
                    case 24:
                        return FEEDBACK;
                    case 25:
                        return PICKUP;
                    case 26:
                        return DROPOFF;
                    case 27:
                        return ANDROID_ACTIVITY_RECOGNITION;
                    case 28:
                        return TRANSIT_TRIP_STARTED;
                    case 29:
                        return ASSISTANT_VOICE_ACTION;
                    case 30:
                        return ASSISTANT_STATE;
                    case 31:
                        return TRAFFIC_RADAR_STATE;
                    case 32:
                        return INCIDENT_REPORT;
                    case 33:
                        return MAP_VERSUS_SENSOR_INCONSISTENCY;
                    case 34:
                        return ACCELERATION_EVENT;
                    case 35:
                        return UI_MODE_STATE;
                    case 36:
                        return TRANSACTION_IDS_CHANGE;
                    case 37:
                        return PROJECTED_SENSOR_STATE;
                    case 38:
                        return POST_TRIP_UGC_ANSWER;
                    case 39:
                        return ASSISTED_DRIVING_EVENT;
                    case 40:
                        return CHARGING_PORT_CONNECTED_EVENT;
                    case 41:
                        return NAVIGATION_AD_EVENT;
                    case 42:
                        return WEATHER_STATE_EVENT;
                    case 43:
                        return VEHICLE_STATE_EVENT;
                    case 44:
                        return SENSOR_OBSERVATION_EVENT;
                    case 45:
                        return PREDICTED_CURVATURE_EVENT;
                    case 46:
                        return MOST_PROBABLE_PATH_UPDATE_EVENT;
                    case 47:
                        return LEAST_SURPRISING_PATH_UPDATE_EVENT;
                    default:
                        return null;
                }
            }
        }
    }

    /**
     * Message with ints b and c, an Object d and the same initialization byte pattern as aj_2 and
     * c_2.
     */
    public static final class f_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<aj_2.f_2, aj_2.f_2.a_2> implements cf_2 {
        public static final aj_2.f_2 a;
        private static volatile cn_2<aj_2.f_2> e;
        public int b;
        public int c;
        public Object d;
        /**
         * Starts at 2; case 1 below sets it to 0 for a null obj and to 1 otherwise.
         */
        private byte f = 2;

        public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aj_2.f_2, aj_2.f_2.a_2> implements cf_2 {
            public a_2() {
                super(aj_2.f_2.a);
            }
        }

        static {
            aj_2.f_2 instance = new aj_2.f_2();
            a = instance;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(aj_2.f_2.class, instance);
        }

        private f_2() {
        }

        @Override
        public final Object a(int i, Object obj) {
            // Same operation numbers 1 to 7 as the other dispatchers in aj_2.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.f);
                case 1:
                    this.f = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    // The object array names bg_2 as its only class.
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", "", bg_2.class});
                case 3:
                    return new aj_2.f_2();
                case 4:
                    return new aj_2.f_2.a_2();
                case 5:
                    return a;
                case 6:
                    cn_2<aj_2.f_2> parser = e;
                    if (parser == null) {
                        synchronized (aj_2.f_2.class) {
                            parser = e;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                e = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Message with an int b, a d field of the aci package's type d, a do__2 field c and a String
     * e_3 initialized to a non-null value.
     */
    public static final class e extends com.google.android.libraries.navigation.internal.afo.ap_2<aj_2.e, aj_2.e.a_2> implements cf_2 {
        public static final aj_2.e a;
        private static volatile cn_2<aj_2.e> f;
        public int b;
        public com.google.android.libraries.navigation.internal.aci.d d;
        public do__2 c;
        public String e_3 = "";

        public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aj_2.e, aj_2.e.a_2> implements cf_2 {
            public a_2() {
                super(aj_2.e.a);
            }
        }

        static {
            aj_2.e instance = new aj_2.e();
            a = instance;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(aj_2.e.class, instance);
        }

        private e() {
        }

        @Override
        public final Object a(int i, Object obj) {
            // Case 0 always returns 1 and case 1 does nothing; the message info at case 2 names no
            // classes.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[]{"", "", "", ""});
                case 3:
                    return new aj_2.e();
                case 4:
                    return new aj_2.e.a_2();
                case 5:
                    return a;
                case 6:
                    cn_2<aj_2.e> parser = f;
                    if (parser == null) {
                        synchronized (aj_2.e.class) {
                            parser = f;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                                f = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
