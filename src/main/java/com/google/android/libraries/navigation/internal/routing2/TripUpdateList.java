/*
 * Wraps a list of TripUpdate records, each holding a sequence int, an IncidentEvent reference and
 * a nested TripUpdateDetail that holds a boolean and an int. All three levels are message types on
 * ap_2, each with its own default instance, builder and lazily created parser built in the same
 * pattern. The outer level passes TripUpdate.class in its case 2 array. No level keeps a cached
 * byte, so case 0 returns 1 at every level.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.incidents.IncidentEvent;

public final class TripUpdateList extends ap_2<TripUpdateList, TripUpdateList.TripUpdateListBuilder> implements cf_2 {
    /**
     * This is built when TripUpdateList is initialized, and its constructor reads cr.b at that
     * point. The nested default instances are created only when their own classes are initialized.
     */
    public static final TripUpdateList DEFAULT_INSTANCE = new TripUpdateList();

    static {
        ap_2.a(TripUpdateList.class, DEFAULT_INSTANCE);
    }

    private TripUpdateList() {
        // The cast to be_2<TripUpdate> goes through the raw be_2 type and is unchecked. Every new
        // instance, the default one included, starts with whatever cr.b holds at the moment it is
        // constructed.
        tripUpdates = (be_2<TripUpdate>) (be_2) cr.b;
    }

    public static final class TripUpdateListBuilder extends ap_2.b_2<TripUpdateList, TripUpdateListBuilder> implements cf_2 {
        public TripUpdateListBuilder() {
            super(TripUpdateList.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by a 1-based ordinal.
    @Override
    public final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // This array holds a Class object after the string. Writing the class literal does
                // not by itself run TripUpdate's static block.
                Object[] objects = new Object[]{"", TripUpdate.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TripUpdateList();
            case 4:
                return new TripUpdateListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                cn_2 parser = PARSER;
                if (parser == null) {
                    // Each of the three levels locks on its own class object, so their parsers are
                    // created independently.
                    synchronized (TripUpdateList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * This is a public, mutable field, and a new instance starts it at cr.b rather than null.
     */
    public be_2<TripUpdate> tripUpdates;

    private static volatile cn_2<TripUpdateList> PARSER;

    /**
     * Because this nested class is static, it needs no enclosing TripUpdateList. Its
     * DEFAULT_INSTANCE and PARSER are distinct objects that shadow the outer members of the same
     * names inside its body.
     */
    public static final class TripUpdate extends ap_2<TripUpdate, TripUpdate.TripUpdateBuilder> implements cf_2 {
        public static final TripUpdate DEFAULT_INSTANCE = new TripUpdate();

        static {
            ap_2.a(TripUpdate.class, DEFAULT_INSTANCE);
        }

        private TripUpdate() {
        }

        public static final class TripUpdateBuilder extends ap_2.b_2<TripUpdate, TripUpdateBuilder> implements cf_2 {
            public TripUpdateBuilder() {
                super(TripUpdate.DEFAULT_INSTANCE);
            }
        }

        // Generated-message operations, selected by a 1-based ordinal.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            // This dispatch method follows the same ordinals as the outer one, so calling it with
            // 5 reaches case 4 and returns a new TripUpdateBuilder, while 0 or 8 throws.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = new Object[]{"", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new TripUpdate();
                case 4:
                    return new TripUpdateBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (TripUpdate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * The constructor sets nothing, so sequenceNumber starts at 0 and both references start
         * null.
         */
        public int sequenceNumber;

        public IncidentEvent semanticEvent;

        public TripUpdateDetail detail;

        private static volatile cn_2<TripUpdate> PARSER;

        /**
         * Nested one level further, it keeps its own default instance and parser, which are
         * separate from those of TripUpdate and TripUpdateList.
         */
        public static final class TripUpdateDetail extends ap_2<TripUpdateDetail, TripUpdateDetail.TripUpdateDetailBuilder> implements cf_2 {
            public static final TripUpdateDetail DEFAULT_INSTANCE = new TripUpdateDetail();

            static {
                ap_2.a(TripUpdateDetail.class, DEFAULT_INSTANCE);
            }

            private TripUpdateDetail() {
            }

            public static final class TripUpdateDetailBuilder extends ap_2.b_2<TripUpdateDetail, TripUpdateDetailBuilder> implements cf_2 {
                public TripUpdateDetailBuilder() {
                    super(TripUpdateDetail.DEFAULT_INSTANCE);
                }
            }

            // Generated-message operations, selected by a 1-based ordinal.
            @Override
            public final Object a(int methodToInvoke, Object arg) {
                switch (methodToInvoke - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        Object[] objects = new Object[]{"", ""};
                        return ap_2.a(DEFAULT_INSTANCE, "", objects);
                    }
                    case 3:
                        return new TripUpdateDetail();
                    case 4:
                        return new TripUpdateDetailBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        cn_2 parser = PARSER;
                        if (parser == null) {
                            // This lock is TripUpdateDetail.class, which again is separate from
                            // the monitors of the two enclosing types.
                            synchronized (TripUpdateDetail.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            /**
             * A new instance has enabled set to false and value set to 0, since the constructor
             * assigns neither.
             */
            public boolean enabled;

            public int value;

            private static volatile cn_2<TripUpdateDetail> PARSER;
        }
    }
}
