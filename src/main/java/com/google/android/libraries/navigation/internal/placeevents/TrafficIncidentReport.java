/*
 * Holds a report message with many int and boolean fields, four choice groups, two optional
 * sub-messages and two lists, together with the nested message types used for those sub-messages
 * and list elements. Every type follows one pattern: a default instance assigned in its static
 * block before being passed to ap_2.a, and an indexed switch in a that hands the runtime new
 * instances, builders, the default instance, or a parser created once under the class lock.
 * Sub-message getters return the nested default instance when the field is null. The Builder
 * answers the same read interface by forwarding to the inherited field b.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.routing2.ar;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.bb_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.bs;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import java.util.Collections;
import java.util.List;

public final class TrafficIncidentReport extends ap_2<TrafficIncidentReport, TrafficIncidentReport.Builder> implements TrafficIncidentReportOrBuilder {
    /**
     * Assigned in the static block at the end of the class, so it is an instance built by the
     * private constructor, with mask set to 15 and both lists set to cr.b.
     */
    public static final TrafficIncidentReport DEFAULT_INSTANCE;
    /**
     * Null until the first parser request through a. volatile lets a parser stored under the class
     * lock be seen by readers outside it.
     */
    private static volatile cn_2<TrafficIncidentReport> PARSER;
    public int bitField0;
    public int bitField1;
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public int seventhValue;
    public int eighthValue;
    public int ninthValue;
    public int tenthValue;
    // Oneof fields, each as a case number followed by its value.
    public int firstChoiceCase;
    /**
     * On a new instance every case field is 0 and every value is null.
     */
    public Object firstChoice;
    public int secondChoiceCase;
    public Object secondChoice;
    public int thirdChoiceCase;
    public Object thirdChoice;
    public int fourthChoiceCase;
    public Object fourthChoice;
    /**
     * Returned unchanged by getConfidence; it is 0 on a new instance.
     */
    public int confidence;
    /**
     * Null until set. getDetails substitutes ReportDetails.DEFAULT_INSTANCE, so callers of the
     * getter never see null.
     */
    public TrafficIncidentReport.ReportDetails details_;
    /**
     * Follows the same rule as details_, with IncidentFilter.DEFAULT_INSTANCE as the substitute.
     */
    public TrafficIncidentReport.IncidentFilter filter_;
    /**
     * Every new instance, DEFAULT_INSTANCE included, starts with 15, so getMask on an untouched
     * report returns 15.
     */
    public int mask = 15;
    /**
     * Every new instance starts with the same static cr.b object. getIncidentsList returns this
     * field itself, with no copy or wrapper.
     */
    public be_2<TrafficIncidentReport.Incident> incidents_ = (be_2<TrafficIncidentReport.Incident>) (be_2) cr.b;
    /**
     * These four flags start false and are returned as stored by the is-getters below.
     */
    public boolean publicVisible_;
    public boolean active_;
    public boolean reliable_;
    public boolean verified_;
    /**
     * Set up the same way as incidents_, and returned directly by getAlertsList.
     */
    public be_2<TrafficIncidentReport.Alert> alerts_ = (be_2<TrafficIncidentReport.Alert>) (be_2) cr.b;

    private TrafficIncidentReport() {
    }

    @Override
    public final int getConfidence() {
        return this.confidence;
    }

    @Override
    public final TrafficIncidentReport.ReportDetails getDetails() {
        // Reads the field once, so the null test and the return use one value even if details_
        // changes between them. On a new report this yields ReportDetails.DEFAULT_INSTANCE, with
        // scale_ 3.
        TrafficIncidentReport.ReportDetails details = this.details_;
        return details == null ? TrafficIncidentReport.ReportDetails.DEFAULT_INSTANCE : details;
    }

    @Override
    public final TrafficIncidentReport.IncidentFilter getFilter() {
        // Uses the same single read as getDetails. An unset filter yields
        // IncidentFilter.DEFAULT_INSTANCE, whose sortOrder_ is 1 and limit_ is 3.
        TrafficIncidentReport.IncidentFilter filter = this.filter_;
        return filter == null ? TrafficIncidentReport.IncidentFilter.DEFAULT_INSTANCE : filter;
    }

    // Answers the message runtime's requests, selected by index.
    @Override
    public final Object a(int method, Object arg) {
        // Cases map to method numbers minus one: 1 returns the byte 1, 2 returns null, 3 returns
        // the result of ap_2.a, 4 a new report, 5 a new Builder, 6 DEFAULT_INSTANCE and 7 the
        // parser. Anything else throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // A new array is built per call. It holds thirty-two entries, with Incident.class
                // at index 21 and Alert.class at index 29; these are the element types of
                // incidents_ and alerts_.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", TrafficIncidentReport.Incident.class, "", "", "", "", "", "", "", TrafficIncidentReport.Alert.class, "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TrafficIncidentReport();
            case 4:
                return new TrafficIncidentReport.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                cn_2 parser = PARSER;
                // Double-checked creation: the unlocked read is the fast path once PARSER is set.
                // The locked re-read keeps two threads from both creating and storing a parser.
                if (parser == null) {
                    synchronized (TrafficIncidentReport.class) {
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

    @Override
    public final int getMask() {
        return this.mask;
    }

    @Override
    public final List<TrafficIncidentReport.Incident> getIncidentsList() {
        // Hands out the stored list itself. Only the Builder's getter wraps it as unmodifiable.
        return this.incidents_;
    }

    @Override
    public final List<TrafficIncidentReport.Alert> getAlertsList() {
        // Like getIncidentsList, this returns alerts_ directly.
        return this.alerts_;
    }

    @Override
    public final boolean isPublicVisible() {
        return this.publicVisible_;
    }

    @Override
    public final boolean isActive() {
        return this.active_;
    }

    @Override
    public final boolean isReliable() {
        return this.reliable_;
    }

    @Override
    public final boolean isVerified() {
        return this.verified_;
    }

    /**
     * Nested message carrying one int, incidentType_, whose accepted numbers come from
     * IncidentType. It follows the same default-instance, switch and parser pattern as the outer
     * report.
     */
    public static final class Incident extends ap_2<TrafficIncidentReport.Incident, TrafficIncidentReport.Incident.Builder> implements cf_2 {
        public static final TrafficIncidentReport.Incident DEFAULT_INSTANCE;
        private static volatile cn_2<TrafficIncidentReport.Incident> PARSER;
        public int bitField0;
        /**
         * 0 on a new instance, which forNumber maps to UNKNOWN_USER_INCIDENT_TYPE.
         */
        public int incidentType_;

        private Incident() {
        }

        // Answers the message runtime's requests, selected by index.
        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Besides two entries, the array carries the IncidentType verifier, so the
                    // runtime is given a check that accepts only numbers 0 to 10.
                    Object[] objects = new Object[]{"", "", TrafficIncidentReport.Incident.IncidentType.internalGetVerifier()};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new TrafficIncidentReport.Incident();
                case 4:
                    return new TrafficIncidentReport.Incident.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (TrafficIncidentReport.Incident.class) {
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

        static {
            // DEFAULT_INSTANCE must be assigned before ap_2.a receives it; swapping these two
            // lines would pass null.
            DEFAULT_INSTANCE = new TrafficIncidentReport.Incident();
            ap_2.a(TrafficIncidentReport.Incident.class, DEFAULT_INSTANCE);
        }

        /**
         * Each constant stores its number from the constructor, and a() returns that stored number
         * rather than the ordinal. Reordering constants therefore leaves a() unchanged, but
         * forNumber must keep listing the same number-to-constant pairs.
         */
        public enum IncidentType implements aw {
            UNKNOWN_USER_INCIDENT_TYPE(0),
            INCIDENT_CRASH(1),
            INCIDENT_FIXED_CAMERA(2),
            INCIDENT_MOBILE_CAMERA(3),
            INCIDENT_JAM(4),
            INCIDENT_CONSTRUCTION(5),
            INCIDENT_LANE_CLOSURE(6),
            INCIDENT_DISABLED_VEHICLE(7),
            INCIDENT_OBJECT_ON_ROAD(8),
            INCIDENT_SPEED_LIMIT(9),
            INCIDENT_SUSPECTED_CLOSURE(10);

            private final int value;

            IncidentType(int value) {
                this.value = value;
            }

            /**
             * For every constant c, forNumber(c.a()) returns c again: INCIDENT_JAM gives 4, and 4
             * gives INCIDENT_JAM.
             */
            @Override
            public final int a() {
                return this.value;
            }

            @Override
            public final String toString() {
                // Concatenates the enum class name, the hexadecimal identity hash, the number and
                // the constant name. Because of the hash, the text can change from run to run.
                return "" + TrafficIncidentReport.Incident.IncidentType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + "" + this.value + "" + name() + "";
            }

            /**
             * Maps 0 to 10 onto the matching constant and returns null for anything else, such as
             * 11 or -1, so callers must handle null.
             */
            public static TrafficIncidentReport.Incident.IncidentType forNumber(int value) {
                switch(value) {
                    case 0:
                        return UNKNOWN_USER_INCIDENT_TYPE;
                    case 1:
                        return INCIDENT_CRASH;
                    case 2:
                        return INCIDENT_FIXED_CAMERA;
                    case 3:
                        return INCIDENT_MOBILE_CAMERA;
                    case 4:
                        return INCIDENT_JAM;
                    case 5:
                        return INCIDENT_CONSTRUCTION;
                    case 6:
                        return INCIDENT_LANE_CLOSURE;
                    case 7:
                        return INCIDENT_DISABLED_VEHICLE;
                    case 8:
                        return INCIDENT_OBJECT_ON_ROAD;
                    case 9:
                        return INCIDENT_SPEED_LIMIT;
                    case 10:
                        return INCIDENT_SUSPECTED_CLOSURE;
                    default:
                        return null;
                }
            }

            /**
             * Returns the one shared verifier rather than building a new one.
             */
            public static ay internalGetVerifier() {
                return TrafficIncidentReport.Incident.IncidentType.IncidentTypeVerifier.INSTANCE;
            }

            /**
             * Exposes forNumber as the check method a of ay. The private constructor makes
             * INSTANCE the only object.
             */
            public static final class IncidentTypeVerifier implements ay {
                public static final ay INSTANCE = new IncidentTypeVerifier();

                private IncidentTypeVerifier() {
                }

                @Override
                public final boolean a(int number) {
                    // True exactly when forNumber finds a constant: a(10) is true and a(11) is
                    // false.
                    return TrafficIncidentReport.Incident.IncidentType.forNumber(number) != null;
                }
            }
        }

        public static final class Builder extends ap_2.b_2<TrafficIncidentReport.Incident, TrafficIncidentReport.Incident.Builder> implements cf_2 {
            public Builder() {
                super(TrafficIncidentReport.Incident.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Nested message with an int, a bb_2 payload and two strings. Unlike the outer report, it sets
     * non-zero starting values in its constructor. getDetails hands out its DEFAULT_INSTANCE when
     * the report has no details.
     */
    public static final class ReportDetails extends ap_2<TrafficIncidentReport.ReportDetails, TrafficIncidentReport.ReportDetails.Builder> implements cf_2 {
        public static final TrafficIncidentReport.ReportDetails DEFAULT_INSTANCE;
        private static volatile cn_2<TrafficIncidentReport.ReportDetails> PARSER;
        public int bitField0;
        public int scale_;
        public bb_2 payload_;
        public String name_;
        public String label_;

        /**
         * Every new instance, DEFAULT_INSTANCE included, starts with scale_ 3, payload_ bs.b and
         * non-null strings, and reads those values until they are assigned.
         */
        private ReportDetails() {
            this.scale_ = 3;
            this.payload_ = bs.b;
            this.name_ = "";
            this.label_ = "";
        }

        // Answers the message runtime's requests, selected by index.
        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Unlike in Incident and IncidentFilter, no class object or verifier appears
                    // among these five entries.
                    Object[] objects = new Object[]{"", "", "", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new TrafficIncidentReport.ReportDetails();
                case 4:
                    return new TrafficIncidentReport.ReportDetails.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (TrafficIncidentReport.ReportDetails.class) {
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

        static {
            // Assignment comes before the call so that ap_2.a never receives null.
            DEFAULT_INSTANCE = new TrafficIncidentReport.ReportDetails();
            ap_2.a(TrafficIncidentReport.ReportDetails.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends ap_2.b_2<TrafficIncidentReport.ReportDetails, TrafficIncidentReport.ReportDetails.Builder> implements cf_2 {
            public Builder() {
                super(TrafficIncidentReport.ReportDetails.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Nested message with a sort order, a limit and a list of FilterRange elements; getFilter
     * falls back to its default instance.
     */
    public static final class IncidentFilter extends ap_2<TrafficIncidentReport.IncidentFilter, TrafficIncidentReport.IncidentFilter.Builder> implements cf_2 {
        public static final TrafficIncidentReport.IncidentFilter DEFAULT_INSTANCE;
        private static volatile cn_2<TrafficIncidentReport.IncidentFilter> PARSER;
        public int bitField0;
        public int sortOrder_;
        public int limit_;
        public be_2<TrafficIncidentReport.IncidentFilter.FilterRange> ranges_;

        /**
         * DEFAULT_INSTANCE is built by this constructor, so an unset filter on a report reads
         * sortOrder_ 1 and limit_ 3, with ranges_ set to cr.b.
         */
        private IncidentFilter() {
            this.sortOrder_ = 1;
            this.limit_ = 3;
            this.ranges_ = (be_2<TrafficIncidentReport.IncidentFilter.FilterRange>) (be_2) cr.b;
        }

        // Answers the message runtime's requests, selected by index.
        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // The FilterRange class object is the fifth entry, matching the element type
                    // of ranges_.
                    Object[] objects = new Object[]{"", "", "", "", TrafficIncidentReport.IncidentFilter.FilterRange.class};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new TrafficIncidentReport.IncidentFilter();
                case 4:
                    return new TrafficIncidentReport.IncidentFilter.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (TrafficIncidentReport.IncidentFilter.class) {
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

        static {
            DEFAULT_INSTANCE = new TrafficIncidentReport.IncidentFilter();
            ap_2.a(TrafficIncidentReport.IncidentFilter.class, DEFAULT_INSTANCE);
        }

        /**
         * Innermost message with a type number and a maximum, used as the element type of
         * IncidentFilter's ranges_.
         */
        public static final class FilterRange extends ap_2<TrafficIncidentReport.IncidentFilter.FilterRange, TrafficIncidentReport.IncidentFilter.FilterRange.Builder> implements cf_2 {
            public static final TrafficIncidentReport.IncidentFilter.FilterRange DEFAULT_INSTANCE;
            private static volatile cn_2<TrafficIncidentReport.IncidentFilter.FilterRange> PARSER;
            public int bitField0;
            public int type_;
            public int maxValue_;

            /**
             * A new range starts with type_ 1 and maxValue_ 100 rather than 0.
             */
            private FilterRange() {
                this.type_ = 1;
                this.maxValue_ = 100;
            }

            // Answers the message runtime's requests, selected by index.
            @Override
            public final Object a(int method, Object arg) {
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        // Same entry layout as Alert: two entries, then the value of ar.b(), then
                        // one more.
                        Object[] objects = new Object[]{"", "", ar.b(), ""};
                        return ap_2.a(DEFAULT_INSTANCE, "", objects);
                    }
                    case 3:
                        return new TrafficIncidentReport.IncidentFilter.FilterRange();
                    case 4:
                        return new TrafficIncidentReport.IncidentFilter.FilterRange.Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        cn_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (TrafficIncidentReport.IncidentFilter.FilterRange.class) {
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

            static {
                // Runs once at class initialization, and assigns before the call, as in every
                // nested type here.
                DEFAULT_INSTANCE = new TrafficIncidentReport.IncidentFilter.FilterRange();
                ap_2.a(TrafficIncidentReport.IncidentFilter.FilterRange.class, DEFAULT_INSTANCE);
            }

            public static final class Builder extends ap_2.b_2<TrafficIncidentReport.IncidentFilter.FilterRange, TrafficIncidentReport.IncidentFilter.FilterRange.Builder> implements cf_2 {
                public Builder() {
                    super(TrafficIncidentReport.IncidentFilter.FilterRange.DEFAULT_INSTANCE);
                }
            }
        }

        public static final class Builder extends ap_2.b_2<TrafficIncidentReport.IncidentFilter, TrafficIncidentReport.IncidentFilter.Builder> implements cf_2 {
            public Builder() {
                super(TrafficIncidentReport.IncidentFilter.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Nested list element of the report, with a kind number and a weight. Its constructor and
     * entry array have the same shape as FilterRange.
     */
    public static final class Alert extends ap_2<TrafficIncidentReport.Alert, TrafficIncidentReport.Alert.Builder> implements cf_2 {
        public static final TrafficIncidentReport.Alert DEFAULT_INSTANCE;
        private static volatile cn_2<TrafficIncidentReport.Alert> PARSER;
        public int bitField0;
        public int kind_;
        public int weight_;

        private Alert() {
            // A new alert starts with kind_ 1 and weight_ 15, so DEFAULT_INSTANCE carries those
            // values too.
            this.kind_ = 1;
            this.weight_ = 15;
        }

        // Answers the message runtime's requests, selected by index.
        @Override
        public final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // ar.b() sits at the same position as in FilterRange.
                    Object[] objects = new Object[]{"", "", ar.b(), ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new TrafficIncidentReport.Alert();
                case 4:
                    return new TrafficIncidentReport.Alert.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (TrafficIncidentReport.Alert.class) {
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

        static {
            DEFAULT_INSTANCE = new TrafficIncidentReport.Alert();
            // Referencing Alert.DEFAULT_INSTANCE from a Builder constructor triggers this block
            // first, so the Builder's super call receives a built instance.
            ap_2.a(TrafficIncidentReport.Alert.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends ap_2.b_2<TrafficIncidentReport.Alert, TrafficIncidentReport.Alert.Builder> implements cf_2 {
            public Builder() {
                super(TrafficIncidentReport.Alert.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Mutable side of the report. Its constructor starts from
     * TrafficIncidentReport.DEFAULT_INSTANCE, and every getter casts the inherited field b to
     * TrafficIncidentReport and calls the same getter on it. Reads through the Builder therefore
     * follow the report's rules, including the default-instance fallback for details and filter.
     */
    public static final class Builder extends ap_2.b_2<TrafficIncidentReport, TrafficIncidentReport.Builder> implements TrafficIncidentReportOrBuilder {
        public Builder() {
            super(TrafficIncidentReport.DEFAULT_INSTANCE);
        }

        @Override
        public final List<TrafficIncidentReport.Incident> getIncidentsList() {
            // Unlike the report's own getter, this wraps the list in an unmodifiable view: adding
            // or removing through it throws UnsupportedOperationException, while later changes to
            // the underlying list still show through.
            return Collections.unmodifiableList(((TrafficIncidentReport) b).getIncidentsList());
        }

        @Override
        public final List<TrafficIncidentReport.Alert> getAlertsList() {
            // Returns the same kind of unmodifiable view as getIncidentsList, for alerts_.
            return Collections.unmodifiableList(((TrafficIncidentReport) b).getAlertsList());
        }

        @Override
        public final int getConfidence() {
            // A plain forward; no copy or check happens here.
            return ((TrafficIncidentReport) b).getConfidence();
        }

        @Override
        public final int getMask() {
            return ((TrafficIncidentReport) b).getMask();
        }

        @Override
        public final TrafficIncidentReport.ReportDetails getDetails() {
            // Goes through the report's getDetails, so a null details_ still comes back as
            // ReportDetails.DEFAULT_INSTANCE.
            return ((TrafficIncidentReport) b).getDetails();
        }

        @Override
        public final TrafficIncidentReport.IncidentFilter getFilter() {
            // Likewise, a null filter_ comes back as IncidentFilter.DEFAULT_INSTANCE.
            return ((TrafficIncidentReport) b).getFilter();
        }

        @Override
        public final boolean isPublicVisible() {
            return ((TrafficIncidentReport) b).isPublicVisible();
        }

        @Override
        public final boolean isActive() {
            return ((TrafficIncidentReport) b).isActive();
        }

        @Override
        public final boolean isReliable() {
            return ((TrafficIncidentReport) b).isReliable();
        }

        @Override
        public final boolean isVerified() {
            return ((TrafficIncidentReport) b).isVerified();
        }
    }

    static {
        // Builds the default report through the private constructor, so it has mask 15. It is
        // assigned before being passed to ap_2.a, so that call never receives null.
        DEFAULT_INSTANCE = new TrafficIncidentReport();
        ap_2.a(TrafficIncidentReport.class, DEFAULT_INSTANCE);
    }
}
