/*
 * Defines a message with a version, a text message, nested messages, an urgent flag and a repeated
 * list of ClosureInfo entries, plus the nested ClosureInfo message and its ClosureType enum. Both
 * message classes answer numbered operation codes through a(int, Object), and each keeps its own
 * DEFAULT_INSTANCE and lazily built parser. ClosureType numbers map back to constants through
 * forNumber, which returns null for unknown numbers. ClosureTypeVerifier turns that into a yes or
 * no answer, and ClosureInfo's field table holds that verifier.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.places.EmptyMessage2;
import com.google.android.libraries.navigation.internal.places.ParkingDifficulty;
import com.google.android.libraries.navigation.internal.places.PlaceDetail;

public final class PoiStatusMessage extends ap_2<PoiStatusMessage, PoiStatusMessage.Builder> implements cf_2 {
    public int bitField0;
    public int version;
    public String message;
    public SearchRequest2 location;
    public EmptyMessage2 timing;
    public ClosureInfo closureInfo;
    public PlaceDetail detail;
    public boolean urgent;
    public RouteContext context;
    public be_2<ClosureInfo> eventList;
    public SegmentBase reason;
    private byte memoizedIsInitialized;
    public static final PoiStatusMessage DEFAULT_INSTANCE;
    private static volatile cn_2<PoiStatusMessage> PARSER;

    private PoiStatusMessage() {
        // The double cast through raw be_2 lets the shared cr.b value serve as the initial list of
        // ClosureInfo elements.
        eventList = (be_2<ClosureInfo>) (be_2) cr.b;
        // message starts empty, never null, on a new instance.
        message = "";
        // 2 means case 1 has not yet stored a 0 or 1 for this instance.
        memoizedIsInitialized = 2;
    }

    @Override
    public final Object a(int i, Object obj) {
        // Operation codes of the message runtime start at 1.
        switch (i - 1) {
        case 0:
            return memoizedIsInitialized;
        case 1:
            // A null obj records 0 and any other obj records 1; for example, a(2, null) leaves 0
            // for the next a(1, null) to return.
            memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
            return null;
        case 2:
            // Thirteen entries, mostly strings. ParkingDifficulty's verifier is sixth, and
            // ClosureInfo.class is last, the same type eventList holds.
            Object[] objects = {
                    "",
                    "",
                    "",
                    "",
                    "",
                    ParkingDifficulty.getVerifier(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ClosureInfo.class,
            };
            return a(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new PoiStatusMessage();
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            // Double-checked locking: the volatile read skips the lock once the first parser
            // exists, and the recheck inside it stops racing threads from replacing it.
            cn_2<PoiStatusMessage> parser = PARSER;
            if (parser == null) {
                synchronized (PoiStatusMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        default:
            throw new UnsupportedOperationException();
        }
    }

    static {
        PoiStatusMessage poiStatusMessage = new PoiStatusMessage();
        DEFAULT_INSTANCE = poiStatusMessage;
        a(PoiStatusMessage.class, poiStatusMessage);
    }

    /**
     * Every Builder starts from the outer DEFAULT_INSTANCE.
     */
    public static final class Builder extends ap_2.b_2<PoiStatusMessage, Builder> implements cf_2 {
        public Builder() {
            super(PoiStatusMessage.DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds a ClosureType number in type, six text fields that all start empty, and a flagged
     * boolean. A new instance has type 0, which forNumber maps to UNKNOWN_TYPE.
     */
    public static final class ClosureInfo extends ap_2<ClosureInfo, ClosureInfo.Builder> implements cf_2 {
        public int bitField0;
        public int type;
        public String name;
        public String address;
        public String phone;
        public String website;
        public String hours;
        public boolean flagged;
        public String note;
        public static final ClosureInfo DEFAULT_INSTANCE;
        private static volatile cn_2<ClosureInfo> PARSER;

        /**
         * Each constant stores the number given in its declaration, 0 to 12 with no gaps, and a()
         * returns it.
         */
        public enum ClosureType implements aw {
            UNKNOWN_TYPE(0),
            POI_CLOSED_AT_ETA(1),
            POI_CLOSING_SOON_AT_ETA(2),
            POI_PERMANENTLY_CLOSED(3),
            POI_VAGUE_DESTINATION(4),
            POI_OUT_OF_RANGE(5),
            POI_LOW_BATTERY_ON_ARRIVAL(6),
            COVID_19_RESTRICTED_BORDER_CROSSING(7),
            COVID_19_CHECKPOINT(8),
            COVID_19_MEDICAL_POI(9),
            POI_TEMPORARILY_CLOSED(10),
            RESTRICTED_ZONE(11),
            POI_EVCS_OUT_OF_SERVICE(12);

            private final int value;

            private ClosureType(int value) {
                this.value = value;
            }

            @Override
            public int a() {
                return value;
            }

            @Override
            public String toString() {
                // Builds the class name, the identity hash in hex, then the number and the name;
                // POI_OUT_OF_RANGE, for example, ends in number=5 name=POI_OUT_OF_RANGE.
                String cls = ClosureType.class.getName();
                int identityHashCode = System.identityHashCode(this);
                String name = name();
                StringBuilder sb = new StringBuilder("");
                sb.append(cls).append("").append(Integer.toHexString(identityHashCode));
                sb.append(" number=").append(value).append(" name=").append(name).append("");
                return sb.toString();
            }

            /**
             * Mirrors the constructor numbers one to one. Any number outside 0 to 12, such as 13
             * or -1, returns null rather than throwing, and ClosureTypeVerifier relies on that.
             */
            public static ClosureType forNumber(int value) {
                switch (value) {
                case 0:
                    return UNKNOWN_TYPE;
                case 1:
                    return POI_CLOSED_AT_ETA;
                case 2:
                    return POI_CLOSING_SOON_AT_ETA;
                case 3:
                    return POI_PERMANENTLY_CLOSED;
                case 4:
                    return POI_VAGUE_DESTINATION;
                case 5:
                    return POI_OUT_OF_RANGE;
                case 6:
                    return POI_LOW_BATTERY_ON_ARRIVAL;
                case 7:
                    return COVID_19_RESTRICTED_BORDER_CROSSING;
                case 8:
                    return COVID_19_CHECKPOINT;
                case 9:
                    return COVID_19_MEDICAL_POI;
                case 10:
                    return POI_TEMPORARILY_CLOSED;
                case 11:
                    return RESTRICTED_ZONE;
                case 12:
                    return POI_EVCS_OUT_OF_SERVICE;
                default:
                    return null;
                }
            }

            /**
             * Returns the shared ClosureTypeVerifier.INSTANCE, so each call gets the same object.
             */
            public static ay getVerifier() {
                return ClosureTypeVerifier.INSTANCE;
            }
        }

        /**
         * The text fields start empty so that none of them is null on a new instance; type and
         * flagged keep their defaults, 0 and false.
         */
        private ClosureInfo() {
            name = "";
            address = "";
            phone = "";
            website = "";
            hours = "";
            note = "";
        }

        @Override
        public final Object a(int i, Object obj) {
            // Operation codes of the message runtime start at 1.
            switch (i - 1) {
            case 0:
                // Unlike the outer message, code 1 always answers 1 and code 2 discards obj,
                // because ClosureInfo keeps no memo byte.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Ten entries, with ClosureType's verifier third, so that verifier returns false
                // for any number on which forNumber returns null.
                Object[] objects = {
                        "",
                        "",
                        ClosureType.getVerifier(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClosureInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as the outer class, but on ClosureInfo.class, so the
                // two parsers are built independently.
                cn_2<ClosureInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ClosureInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
            }
        }

        static {
            // Built separately from the outer DEFAULT_INSTANCE, when ClosureInfo itself is first
            // initialized.
            ClosureInfo closureInfo = new ClosureInfo();
            DEFAULT_INSTANCE = closureInfo;
            a(ClosureInfo.class, closureInfo);
        }

        public static final class Builder extends ap_2.b_2<ClosureInfo, Builder> implements cf_2 {
            public Builder() {
                super(ClosureInfo.DEFAULT_INSTANCE);
            }
        }
    }
}
