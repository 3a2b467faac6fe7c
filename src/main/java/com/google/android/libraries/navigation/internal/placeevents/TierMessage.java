/*
 * Holds two ints and a list of StylingEntry values, plus a Tier enum whose numbers run from 0 to
 * 2. Code 3 of the selector method a(int, Object) hands the default instance and an object array
 * to a(...). That array includes the verifier returned by Tier.getVerifier() and the StylingEntry
 * class. Tier maps each constant to its number with a(), and back again with forNumber, which
 * returns null for unknown numbers. The verifier reuses forNumber to accept or reject a raw int.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.styling.StylingEntry;

public final class TierMessage
        extends ap_2<TierMessage, TierMessage.TierMessageBuilder>
        implements cf_2 {
    public static final TierMessage defaultInstance = new TierMessage();
    private static volatile cn_2<TierMessage> parserCache;
    public int count;
    /**
     * Starts as the shared cr.b value, retyped through raw be_2 to a list of StylingEntry.
     */
    public be_2<StylingEntry> tiers = (be_2<StylingEntry>) (be_2) cr.b;
    public int tierNumber;

    public static final class TierMessageBuilder
            extends ap_2.b_2<TierMessage, TierMessageBuilder>
            implements cf_2 {
        public TierMessageBuilder() {
            super(TierMessage.defaultInstance);
        }

    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2<TierMessage> parser;
        // Codes are shifted by one, so codes 1 to 7 reach cases 0 to 6 and all others throw
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Tier.getVerifier() returns the same TierVerifier singleton on every call, so
                // each code-3 call passes the same object.
                return a(defaultInstance, "",
                        new Object[]{"", "", Tier.getVerifier(), "", StylingEntry.class});
            case 3:
                return new TierMessage();
            case 4:
                return new TierMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                parser = parserCache;
                // One parser is created under the class lock, and later calls read it straight
                // from the volatile field.
                if (parser == null) {
                    synchronized (TierMessage.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private TierMessage() {
    }

    /**
     * Each constant stores a fixed number that a() returns; forNumber below is the reverse
     * mapping, and the two must be updated together when constants are added.
     */
    public enum Tier implements aw {
        UNKNOWN_TIER(0),
        TIER_BASIC(1),
        TIER_PREMIUM(2),
        ;
        private final int number;

        private Tier(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns the shared TierVerifier instance, whose check delegates to forNumber.
         */
        public static ay getVerifier() {
            return TierVerifier.INSTANCE;
        }

        @Override
        public final String toString() {
            // Includes the identity hash, number and name; e.g. TIER_BASIC prints its class name,
            // a hex hash, number=1 and name=TIER_BASIC.
            return "<" + Tier.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + this.number + " name=" + name() + '>';
        }

        /**
         * Returns null rather than throwing for unknown values, e.g. forNumber(3) or forNumber(-1)
         * gives null, while forNumber(2) gives TIER_PREMIUM.
         */
        public static Tier forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_TIER;
                case 1:
                    return TIER_BASIC;
                case 2:
                    return TIER_PREMIUM;
                default:
                    return null;
            }
        }
    }

    static {
        // Runs after defaultInstance is assigned, following source order of static initializers.
        ap_2.a(TierMessage.class, defaultInstance);
    }
}
