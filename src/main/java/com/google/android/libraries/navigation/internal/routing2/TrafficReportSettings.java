/*
 * Defines a settings message with a flags int, a report mode and a trend mode, both stored as raw
 * enum numbers, and a nested EncodedTrip. dispatchOperation serves the ProtoMessage runtime with
 * the initialized flag, field metadata, new instances, a builder, the default instance and a
 * lazily made parser. The two enums map numbers 0 to 3 to constants and supply verifier singletons
 * to the field metadata. The static block creates and registers the default instance that builders
 * start from.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.EncodedTrip;
import com.google.android.libraries.navigation.internal.afo.ProtoEnum;
import com.google.android.libraries.navigation.internal.afo.ProtoMessage;
import com.google.android.libraries.navigation.internal.afo.ProtoMessageOrBuilder;
import com.google.android.libraries.navigation.internal.afo.ProtoType;
import com.google.android.libraries.navigation.internal.afo.ProtoVerifier;

public final class TrafficReportSettings extends ProtoMessage<TrafficReportSettings, TrafficReportSettings.TrafficReportSettingsBuilder> implements ProtoMessageOrBuilder {
    private static volatile ProtoType<TrafficReportSettings> PARSER;
    public static final TrafficReportSettings DEFAULT_INSTANCE;
    public int flags;
    /**
     * Holds a TripTrafficReportMode number; forNumber gives null for values outside 0 to 3.
     */
    public int reportMode;
    /**
     * Holds a TrafficTrendOptions number, which maps back to a constant the same way.
     */
    public int trendMode;
    /**
     * Starts as EncodedTrip's default instance, so a new message never holds null here.
     */
    public EncodedTrip extraData = EncodedTrip.DEFAULT_INSTANCE;

    @Override // com.google.android.libraries.navigation.internal.afo.ProtoMessage
    public final Object dispatchOperation(int method, Object arg1) {
        // Operation codes are one-based: 1 maps to case 0, 7 to case 6, and anything else throws.
        // Cases 0 and 1 keep no state: the message always reports 1 and ignores the argument.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Passes the report-mode and trend-mode verifiers to newMessageInfo by position.
                // The trend verifier comes from the separate TrafficTrendOptionsVerifier class.
                Object[] objArr = {"", "", "", TripTrafficReportMode.internalGetVerifier(), "", TrafficTrendOptions.internalGetVerifier()};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TrafficReportSettings();
            case 4:
                return new TrafficReportSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class, so concurrent first callers end up sharing
                // one parser.
                ProtoType<TrafficReportSettings> loadingParser = PARSER;
                if (loadingParser == null) {
                    synchronized (TrafficReportSettings.class) {
                        loadingParser = PARSER;
                        if (loadingParser == null) {
                            loadingParser = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = loadingParser;
                        }
                    }
                }
                return loadingParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum TrafficTrendOptions implements ProtoEnum {
        UNKNOWN_TRAFFIC_TREND_OPTIONS(0),
        TREND_ONLY(1),
        TREND_WITH_CHART(2),
        TREND_DISABLED(3);
        
        private final int value;

        TrafficTrendOptions(int value) {
            this.value = value;
        }

        @Override // com.google.android.libraries.navigation.internal.afo.ProtoEnum
        public final int getNumber() {
            return this.value;
        }

        @Override // java.lang.Enum, java.lang.Object
        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + super.name() + '>';
        }

        /**
         * Returns null instead of throwing for unknown numbers. forNumber(3) is TREND_DISABLED,
         * while forNumber(4) is null.
         */
        public static TrafficTrendOptions forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_TRAFFIC_TREND_OPTIONS;
            }
            if (number == 1) {
                return TREND_ONLY;
            }
            if (number == 2) {
                return TREND_WITH_CHART;
            }
            if (number != 3) {
                return null;
            }
            return TREND_DISABLED;
        }

        /**
         * Returns the shared TrafficTrendOptionsVerifier, which accepts exactly the numbers
         * forNumber recognizes.
         */
        public static ProtoVerifier internalGetVerifier() {
            return TrafficTrendOptionsVerifier.INSTANCE;
        }
    }

    public enum TripTrafficReportMode implements ProtoEnum {
        UNKNOWN_TRIP_TRAFFIC_REPORT_MODE(0),
        TRIP_TRAFFIC_REPORT_DISABLED(1),
        TRIP_TRAFFIC_REPORT_NAVIGATION(2),
        TRIP_TRAFFIC_REPORT_TRAFFIC_ANSWER_TO_DESTINATION(3);
        
        public final int value;

        TripTrafficReportMode(int value) {
            this.value = value;
        }

        @Override // com.google.android.libraries.navigation.internal.afo.ProtoEnum
        public final int getNumber() {
            return this.value;
        }

        @Override // java.lang.Enum, java.lang.Object
        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + super.name() + '>';
        }

        /**
         * Same shape as TrafficTrendOptions.forNumber: 0 to 3 map to constants, so 2 gives
         * TRIP_TRAFFIC_REPORT_NAVIGATION, and any other number gives null.
         */
        public static TripTrafficReportMode forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_TRIP_TRAFFIC_REPORT_MODE;
            }
            if (number == 1) {
                return TRIP_TRAFFIC_REPORT_DISABLED;
            }
            if (number == 2) {
                return TRIP_TRAFFIC_REPORT_NAVIGATION;
            }
            if (number != 3) {
                return null;
            }
            return TRIP_TRAFFIC_REPORT_TRAFFIC_ANSWER_TO_DESTINATION;
        }

        public static ProtoVerifier internalGetVerifier() {
            return TripTrafficReportModeVerifier.INSTANCE;
        }
    }

    static {
        // DEFAULT_INSTANCE is final and has no initializer, so this block gives it its only value
        // and then registers it. Creating it also sets extraData to EncodedTrip's default
        // instance.
        TrafficReportSettings defaultInstance = new TrafficReportSettings();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(TrafficReportSettings.class, defaultInstance);
    }

    private TrafficReportSettings() {
    }

    /**
     * Starts from DEFAULT_INSTANCE and adds no setters beyond the base MessageBuilder.
     */
    public static final class TrafficReportSettingsBuilder extends ProtoMessage.MessageBuilder<TrafficReportSettings, TrafficReportSettings.TrafficReportSettingsBuilder> implements ProtoMessageOrBuilder {
        public TrafficReportSettingsBuilder() {
            super(TrafficReportSettings.DEFAULT_INSTANCE);
        }
    }
}
