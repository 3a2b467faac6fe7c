/*
 * Holds a badge record, a bit field plus a badgeType int, with its Builder, the BadgeType enum and
 * one shared DEFAULT_INSTANCE. The static block builds that instance and hands it, with
 * Badge.class, to ap_2.a when the class loads. The Builder constructor reads DEFAULT_INSTANCE, so
 * it always finds the field set. Every other operation goes through a(int, Object), which picks
 * its answer from the code it is given. BadgeType ints are checked by BadgeTypeVerifier, which
 * accepts a number just when fromNumber maps it.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class Badge extends com.google.android.libraries.navigation.internal.afo.ap_2<Badge, Badge.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public static final Badge DEFAULT_INSTANCE;
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<Badge> parser;
    public int bitField0;
    /**
     * Kept as a plain int rather than a BadgeType, so a number with no constant, such as 2, can
     * sit here; fromNumber turns it back into a constant or null.
     */
    public int badgeType;

    public static final class Builder extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<Badge, Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public Builder() {
            super(Badge.DEFAULT_INSTANCE);
        }
    }

    public enum BadgeType implements com.google.android.libraries.navigation.internal.afo.aw {
        UNKNOWN_BADGE_TYPE(0),
        BADGE_PERSONALIZED(1);
        
        private final int number;

        private BadgeType(int i) {
            this.number = i;
        }

        public static com.google.android.libraries.navigation.internal.afo.ay verifier() {
            return BadgeTypeVerifier.INSTANCE;
        }

        /**
         * Known numbers are 0 and 1; every other int, e.g. 2 or -1, gives null, which callers and
         * BadgeTypeVerifier must treat as unknown.
         */
        public static BadgeType fromNumber(int i) {
            if (i == 0) {
                return UNKNOWN_BADGE_TYPE;
            }
            if (i != 1) {
                return null;
            }
            return BADGE_PERSONALIZED;
        }

        @Override
        public final String toString() {
            return "<" + Badge.BadgeType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + number + " name=" + name() + ">";
        }

        @Override
        public final int a() {
            return this.number;
        }
    }

    static {
        Badge badge = new Badge();
        DEFAULT_INSTANCE = badge;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(Badge.class, badge);
    }

    private Badge() {
    }

    @Override
    public final Object a(int i, Object obj) {
        // Codes 1 to 7 land on cases 0 to 6 after subtracting one, and anything else throws; Badge
        // keeps no memo byte, so case 0 answers 1 and case 1 ignores obj.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", BadgeType.verifier()});
            case 3:
                return new Badge();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Volatile read first, then a recheck under the class lock, so racing threads
                // store a single parser and later calls skip the lock.
                com.google.android.libraries.navigation.internal.afo.cn_2<Badge> result = parser;
                if (result == null) {
                    synchronized (Badge.class) {
                        result = parser;
                        if (result == null) {
                            result = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
