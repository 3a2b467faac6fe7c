/*
 * Holds a RestrictionDetail, a boolean and a requeryResult int, with the nested RestrictionDetail
 * record and the Decision and RequeryResult enums. Both record types build a DEFAULT_INSTANCE in a
 * static block and answer operation codes through a seven-case a(int, Object), whose last case
 * creates a parser once under a class lock. Enum values are kept in int fields; each enum's
 * verifier, which calls its fromNumber, is placed in the array handed to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class RestrictionCheckResult extends com.google.android.libraries.navigation.internal.afo.ap_2<RestrictionCheckResult, RestrictionCheckResult.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public static final RestrictionCheckResult DEFAULT_INSTANCE;
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<RestrictionCheckResult> parser;
    public int bitField0;
    public RestrictionDetail detail;
    public boolean enabled;
    private byte memoizedIsInitialized = 2;
    /**
     * Starts at 2, which RequeryResult.fromNumber maps to REQUERY_FAILED; RequeryResult has no
     * constant for 0, so a zero here would read back as null.
     */
    public int requeryResult = 2;

    public static final class Builder extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<RestrictionCheckResult, RestrictionCheckResult.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public Builder() {
            super(RestrictionCheckResult.DEFAULT_INSTANCE);
        }
    }

    public static final class RestrictionDetail extends com.google.android.libraries.navigation.internal.afo.ap_2<RestrictionDetail, RestrictionDetail.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public static final RestrictionDetail DEFAULT_INSTANCE;
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<RestrictionDetail> parser;
        public int bitField0;
        public RestrictionLocation location;
        private byte memoizedIsInitialized = 2;
        public int arConfig = 1;
        /**
         * Starts at 1, which Decision.fromNumber maps to REJECT; Decision also has no constant for
         * 0.
         */
        public int decision = 1;
        public com.google.android.libraries.navigation.internal.afo.q_2 payload;
        /**
         * payload is assigned inside this initializer, so both fields start as the same q_2.a
         * object.
         */
        public com.google.android.libraries.navigation.internal.afo.q_2 extraPayload = payload = com.google.android.libraries.navigation.internal.afo.q_2.a;

        public static final class Builder extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<RestrictionDetail, RestrictionDetail.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public Builder() {
                super(RestrictionDetail.DEFAULT_INSTANCE);
            }
        }

        /**
         * Numbers run 1 to 3, one above ordinal(): ACCEPT.a() is 2 while its ordinal is 1, so
         * conversions must go through a() or fromNumber, not ordinal().
         */
        public enum Decision implements com.google.android.libraries.navigation.internal.afo.aw {
            REJECT(1),
            ACCEPT(2),
            FORCE(3);
            
            private final int number;

            private Decision(int i) {
                this.number = i;
            }

            public static com.google.android.libraries.navigation.internal.afo.ay verifier() {
                return DecisionVerifier.INSTANCE;
            }

            /**
             * 1, 2 and 3 map to REJECT, ACCEPT and FORCE; 0, 4 and any other int give null.
             */
            public static Decision fromNumber(int i) {
                if (i == 1) {
                    return REJECT;
                }
                if (i == 2) {
                    return ACCEPT;
                }
                if (i != 3) {
                    return null;
                }
                return FORCE;
            }

            @Override
            public final String toString() {
                return "<" + Decision.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + number + " name=" + name() + ">";
            }

            @Override
            public final int a() {
                return this.number;
            }
        }

        static {
            RestrictionDetail restrictionDetail = new RestrictionDetail();
            DEFAULT_INSTANCE = restrictionDetail;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(RestrictionDetail.class, restrictionDetail);
        }

        private RestrictionDetail() {
        }

        @Override
        public final Object a(int i, Object obj) {
            // Same seven-code mapping as the outer class; case 2 puts the ArConfig verifier in
            // slot 2 and the Decision verifier in slot 4 of its array.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", com.google.android.libraries.navigation.internal.arconfig.ArConfig.verifier(), "", Decision.verifier(), "", "", ""});
                case 3:
                    return new RestrictionDetail();
                case 4:
                    return new RestrictionDetail.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Parser made once under the RestrictionDetail class lock, then read from the
                    // volatile field without locking.
                    com.google.android.libraries.navigation.internal.afo.cn_2<RestrictionDetail> result = parser;
                    if (result == null) {
                        synchronized (RestrictionDetail.class) {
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

    /**
     * Like Decision, numbers start at 1, not 0; unlike the other enums here, number is public, so
     * it can be read directly as well as through a().
     */
    public enum RequeryResult implements com.google.android.libraries.navigation.internal.afo.aw {
        REQUERY_SUCCEEDED(1),
        REQUERY_FAILED(2),
        BETTER_ROUTE_PROMPT(3);
        
        public final int number;

        private RequeryResult(int i) {
            this.number = i;
        }

        public static com.google.android.libraries.navigation.internal.afo.ay verifier() {
            return RequeryResultVerifier.INSTANCE;
        }

        /**
         * 1, 2 and 3 map to their constants; any other int, 0 included, returns null.
         */
        public static RequeryResult fromNumber(int i) {
            if (i == 1) {
                return REQUERY_SUCCEEDED;
            }
            if (i == 2) {
                return REQUERY_FAILED;
            }
            if (i != 3) {
                return null;
            }
            return BETTER_ROUTE_PROMPT;
        }

        @Override
        public final String toString() {
            return "<" + RestrictionCheckResult.RequeryResult.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + number + " name=" + name() + ">";
        }

        @Override
        public final int a() {
            return this.number;
        }
    }

    static {
        // Sets DEFAULT_INSTANCE at class load, before any Builder, whose constructor reads it, can
        // be created.
        RestrictionCheckResult restrictionCheckResult = new RestrictionCheckResult();
        DEFAULT_INSTANCE = restrictionCheckResult;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(RestrictionCheckResult.class, restrictionCheckResult);
    }

    private RestrictionCheckResult() {
    }

    @Override
    public final Object a(int i, Object obj) {
        // The code minus one selects the case: i = 2 with a null obj stores 0 in the memo byte and
        // any other obj stores 1; i = 4 builds a new RestrictionCheckResult; codes outside 1 to 7
        // throw.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                // The RequeryResult verifier sits in slot 2; every other slot holds a string.
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", RequeryResult.verifier(), "", ""});
            case 3:
                return new RestrictionCheckResult();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Volatile read, then a recheck under the class lock, so one parser is stored and
                // reused.
                com.google.android.libraries.navigation.internal.afo.cn_2<RestrictionCheckResult> result = parser;
                if (result == null) {
                    synchronized (RestrictionCheckResult.class) {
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
