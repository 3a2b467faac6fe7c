/*
 * Carries three int fields as a message type on ap_2, with a builder and a lazily created parser.
 * It also defines ChargingRecommendationType, a four-constant enum whose verifier is passed in the
 * array built in case 2. The class keeps no cached byte, so case 0 always yields 1 and case 1
 * ignores its argument.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class ChargingRecommendation extends ap_2<ChargingRecommendation, ChargingRecommendation.ChargingRecommendationBuilder> implements cf_2 {
    public static final ChargingRecommendation DEFAULT_INSTANCE = new ChargingRecommendation();

    static {
        ap_2.a(ChargingRecommendation.class, DEFAULT_INSTANCE);
    }

    private ChargingRecommendation() {
    }

    public static final class ChargingRecommendationBuilder extends ap_2.b_2<ChargingRecommendation, ChargingRecommendationBuilder> implements cf_2 {
        public ChargingRecommendationBuilder() {
            super(ChargingRecommendation.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by a 1-based ordinal.
    @Override
    public final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                // No cached byte is kept, so every call reports 1 whatever the state of the
                // object.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // The enum's verifier comes after the strings, so whoever reads this array
                // receives the accept test for the numbers 0 to 3.
                Object[] objects = new Object[]{"", "", "", ChargingRecommendationType.getVerifier()};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ChargingRecommendation();
            case 4:
                return new ChargingRecommendationBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                cn_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ChargingRecommendation.class) {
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

    public int level;

    public int recommendation;

    public int status;

    private static volatile cn_2<ChargingRecommendation> PARSER;

    /**
     * Each constant carries a fixed number that a() returns. forNumber is the inverse mapping and
     * returns null outside 0 to 3, for example for -1 or 4.
     */
    public enum ChargingRecommendationType implements aw {
        UNKNOWN_TYPE(0),
        CHARGING_RECOMMENDED(1),
        CHARGING_NOT_RECOMMENDED(2),
        CHARGING_RECOMMENDED_UNKNOWN_TIME(3);
        private final int value;

        ChargingRecommendationType(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return value;
        }

        @Override
        public final String toString() {
            // Prints the class name, the identity hash in hex, the number and the name. The hex
            // part differs between objects and between runs, so this text is not stable, while
            // name() still returns just the constant name.
            return "<" + ChargingRecommendationType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
        }

        public static ChargingRecommendationType forNumber(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN_TYPE;
                case 1:
                    return CHARGING_RECOMMENDED;
                case 2:
                    return CHARGING_NOT_RECOMMENDED;
                case 3:
                    return CHARGING_RECOMMENDED_UNKNOWN_TIME;
                default:
                    return null;
            }
        }

        /**
         * Hands back one shared verifier object instead of creating a new one on each call.
         */
        public static ay getVerifier() {
            return ChargingRecommendationTypeVerifier.INSTANCE;
        }
    }
}
