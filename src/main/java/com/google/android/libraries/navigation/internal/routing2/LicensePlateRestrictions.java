/*
 * Holds a license-plate restriction record: many scalar and nested fields, five typed list fields
 * and two q_2 fields, plus the nested RestrictionMetadata and RestrictionWindow records and the
 * LicensePlateRestriction enum. Each record type keeps one DEFAULT_INSTANCE built in its static
 * block and answers operation codes through a(int, Object), which returns the memo byte, new
 * instances and Builders, the default, or a parser made on first request. The lists start as one
 * shared cr.b object, and each Builder mutator runs the b.B()/r() check and then the matching
 * ensure method before touching a list. Enum numbers are validated through
 * LicensePlateRestrictionVerifier, which defers to fromNumber.
 */
package com.google.android.libraries.navigation.internal.routing2;

import java.util.Objects;

public final class LicensePlateRestrictions extends com.google.android.libraries.navigation.internal.afo.ap_2<LicensePlateRestrictions, LicensePlateRestrictions.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public static final LicensePlateRestrictions DEFAULT_INSTANCE;
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<LicensePlateRestrictions> parser;
    public int bitField0;
    public int status;
    public boolean active;
    public RestrictionOrigin restrictionOrigin;
    public RestrictionPolicy restrictionPolicy;
    public int priority;
    public RestrictionSchedule schedule;
    public Category category;
    public boolean required;
    public RestrictionLocation location;
    public int count;
    public RestrictionMetadata metadata;
    public int level;
    public TripUpdateList tripUpdates;
    public TransitTimeInfo transitTimeInfo;
    /**
     * Starts at 2, a value case 1 of a(...) never writes: that case stores 0 when obj is null and
     * 1 otherwise, and case 0 hands the current byte back.
     */
    private byte memoizedIsInitialized = 2;
    public String label = "";
    public String description = "";
    public int mode = 1;
    /**
     * Like the other typed lists, this starts as the single shared cr.b object set in the
     * constructor; the Builder changes restrictions, schedules and windows only after the matching
     * ensure method has run.
     */
    public com.google.android.libraries.navigation.internal.afo.be_2<Restriction> restrictions;
    public com.google.android.libraries.navigation.internal.afo.be_2<RestrictionSchedule> schedules;
    public com.google.android.libraries.navigation.internal.afo.be_2<String> notes;
    public String detail;
    public com.google.android.libraries.navigation.internal.afo.q_2 payload;
    public com.google.android.libraries.navigation.internal.afo.q_2 extraPayload;
    public com.google.android.libraries.navigation.internal.afo.be_2<Badge> badges;
    public com.google.android.libraries.navigation.internal.afo.be_2<RestrictionWindow> windows;

    /**
     * Every mutator below keeps one order: run the b.B() check and call r() if it fails, cast b,
     * call the list's ensure method, and only then change the list.
     */
    public static final class Builder extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<LicensePlateRestrictions, LicensePlateRestrictions.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public Builder() {
            super(LicensePlateRestrictions.DEFAULT_INSTANCE);
        }

        /**
         * A read: unlike the mutators it skips the b.B()/r() check and the ensure call, and reads
         * whatever restrictions list b holds at that moment.
         */
        public final Restriction getRestriction(int index) {
            return ((LicensePlateRestrictions) b).restrictions.get(index);
        }

        public final Builder addAllWindows(Iterable<? extends RestrictionWindow> iterable) {
            // b is cast only after r() may have run, so the cast uses the value b holds after that
            // call.
            if (!b.B()) {
                r();
            }
            LicensePlateRestrictions licensePlateRestrictions = (LicensePlateRestrictions) b;
            // The ensure call can replace the windows field, so the list is read from the field
            // only afterwards; reading it first could hand a_2.a the shared cr.b object from the
            // constructor.
            licensePlateRestrictions.ensureWindowsIsMutable();
            com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, licensePlateRestrictions.windows);
            return this;
        }

        public final Builder addAllSchedules(Iterable<? extends RestrictionSchedule> iterable) {
            if (!b.B()) {
                r();
            }
            LicensePlateRestrictions licensePlateRestrictions = (LicensePlateRestrictions) b;
            // Same order as addAllWindows, applied to the schedules list.
            licensePlateRestrictions.ensureSchedulesIsMutable();
            com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, licensePlateRestrictions.schedules);
            return this;
        }

        // Always drops the first restriction; the index is not used.
        public final Builder removeRestriction(int index) {
            if (!b.B()) {
                r();
            }
            LicensePlateRestrictions licensePlateRestrictions = (LicensePlateRestrictions) b;
            // The ensure call comes before remove(0), so the restrictions field may be replaced
            // before anything is removed from it.
            licensePlateRestrictions.ensureRestrictionsIsMutable();
            licensePlateRestrictions.restrictions.remove(0);
            return this;
        }

        public final Builder addRestriction(Restriction.Builder builder) {
            if (!b.B()) {
                r();
            }
            LicensePlateRestrictions licensePlateRestrictions = (LicensePlateRestrictions) b;
            // p() is called on the given builder and its result cast; a null result makes
            // requireNonNull throw NullPointerException before ensure or add run, so the list
            // keeps its size.
            Restriction restriction = (Restriction) builder.p();
            Objects.requireNonNull(restriction);
            licensePlateRestrictions.ensureRestrictionsIsMutable();
            licensePlateRestrictions.restrictions.add(restriction);
            return this;
        }

        public final Builder addRestriction(Restriction restriction) {
            if (!b.B()) {
                r();
            }
            LicensePlateRestrictions licensePlateRestrictions = (LicensePlateRestrictions) b;
            // A null argument fails here with NullPointerException, before
            // ensureRestrictionsIsMutable or add run.
            Objects.requireNonNull(restriction);
            licensePlateRestrictions.ensureRestrictionsIsMutable();
            licensePlateRestrictions.restrictions.add(restriction);
            return this;
        }

        public final Builder setRestriction(int index, Restriction.Builder builder) {
            if (!b.B()) {
                r();
            }
            LicensePlateRestrictions licensePlateRestrictions = (LicensePlateRestrictions) b;
            // Same null rule as addRestriction(Builder): a null built value throws before the
            // entry at index is replaced.
            Restriction restriction = (Restriction) builder.p();
            Objects.requireNonNull(restriction);
            licensePlateRestrictions.ensureRestrictionsIsMutable();
            licensePlateRestrictions.restrictions.set(index, restriction);
            return this;
        }

        public final Builder setRestriction(int index, Restriction restriction) {
            if (!b.B()) {
                r();
            }
            LicensePlateRestrictions licensePlateRestrictions = (LicensePlateRestrictions) b;
            Objects.requireNonNull(restriction);
            licensePlateRestrictions.ensureRestrictionsIsMutable();
            licensePlateRestrictions.restrictions.set(index, restriction);
            return this;
        }
    }

    /**
     * Each constant's number equals its position, from 0 for UNKNOWN_LICENSE_PLATE_RESTRICTION to
     * 18 for SANTIAGO_2_3, so a() and ordinal() agree; a new constant also needs a case in
     * fromNumber, or fromNumber and the verifier will reject its number.
     */
    public enum LicensePlateRestriction implements com.google.android.libraries.navigation.internal.afo.aw {
        UNKNOWN_LICENSE_PLATE_RESTRICTION(0),
        NONE(1),
        EVEN_ONLY(2),
        ODD_ONLY(3),
        RODIZIO_1_2(4),
        RODIZIO_3_4(5),
        RODIZIO_5_6(6),
        RODIZIO_7_8(7),
        RODIZIO_9_0(8),
        MANILA_1_2(9),
        MANILA_3_4(10),
        MANILA_5_6(11),
        MANILA_7_8(12),
        MANILA_9_0(13),
        SANTIAGO_4_5(14),
        SANTIAGO_6_7(15),
        SANTIAGO_8_9(16),
        SANTIAGO_0_1(17),
        SANTIAGO_2_3(18);
        
        private final int number;

        private LicensePlateRestriction(int i) {
            this.number = i;
        }

        public static com.google.android.libraries.navigation.internal.afo.ay verifier() {
            return LicensePlateRestrictionVerifier.INSTANCE;
        }

        public static LicensePlateRestriction fromNumber(int i) {
            // Numbers 0 through 18 each have a case; anything else, such as 19 or -1, returns
            // null, and LicensePlateRestrictionVerifier turns that null into false.
            switch (i) {
                case 0:
                    return UNKNOWN_LICENSE_PLATE_RESTRICTION;
                case 1:
                    return NONE;
                case 2:
                    return EVEN_ONLY;
                case 3:
                    return ODD_ONLY;
                case 4:
                    return RODIZIO_1_2;
                case 5:
                    return RODIZIO_3_4;
                case 6:
                    return RODIZIO_5_6;
                case 7:
                    return RODIZIO_7_8;
                case 8:
                    return RODIZIO_9_0;
                case 9:
                    return MANILA_1_2;
                case 10:
                    return MANILA_3_4;
                case 11:
                    return MANILA_5_6;
                case 12:
                    return MANILA_7_8;
                case 13:
                    return MANILA_9_0;
                case 14:
                    return SANTIAGO_4_5;
                case 15:
                    return SANTIAGO_6_7;
                case 16:
                    return SANTIAGO_8_9;
                case 17:
                    return SANTIAGO_0_1;
                case 18:
                    return SANTIAGO_2_3;
                default:
                    return null;
            }
        }

        @Override
        public final String toString() {
            // Joins the class name, the hex identity hash, the number and name(), ending for
            // instance in number=4 name=RODIZIO_1_2; the hash part differs between runs, so the
            // text is not stable for comparison.
            return "" + LicensePlateRestrictions.LicensePlateRestriction.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + number + " name=" + name() + "";
        }

        @Override
        public final int a() {
            return this.number;
        }
    }

    /**
     * Nested record holding one Link field; it keeps its own DEFAULT_INSTANCE, a memo byte
     * starting at 2 and the same seven-case a(int, Object) as the outer class.
     */
    public static final class RestrictionMetadata extends com.google.android.libraries.navigation.internal.afo.ap_2<RestrictionMetadata, RestrictionMetadata.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public static final RestrictionMetadata DEFAULT_INSTANCE;
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<RestrictionMetadata> parser;
        public int bitField0;
        public com.google.android.libraries.navigation.internal.links.Link link;
        private byte memoizedIsInitialized = 2;

        public static final class Builder extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<RestrictionMetadata, RestrictionMetadata.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public Builder() {
                super(RestrictionMetadata.DEFAULT_INSTANCE);
            }
        }

        static {
            RestrictionMetadata restrictionMetadata = new RestrictionMetadata();
            DEFAULT_INSTANCE = restrictionMetadata;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(RestrictionMetadata.class, restrictionMetadata);
        }

        private RestrictionMetadata() {
        }

        @Override
        public final Object a(int i, Object obj) {
            // The code minus one picks the case, so i = 6 returns DEFAULT_INSTANCE and i = 8
            // throws UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new RestrictionMetadata();
                case 4:
                    return new RestrictionMetadata.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Created on first request under the RestrictionMetadata class lock; the
                    // volatile field lets later calls return it without locking.
                    com.google.android.libraries.navigation.internal.afo.cn_2<RestrictionMetadata> result = parser;
                    if (result == null) {
                        synchronized (RestrictionMetadata.class) {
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

    static {
        // Runs when the class loads, before any Builder can be made: the Builder constructor reads
        // DEFAULT_INSTANCE, so it is set first and then handed to ap_2.a with the class.
        LicensePlateRestrictions licensePlateRestrictions = new LicensePlateRestrictions();
        DEFAULT_INSTANCE = licensePlateRestrictions;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(LicensePlateRestrictions.class, licensePlateRestrictions);
    }

    private LicensePlateRestrictions() {
        // restrictions, schedules, notes, badges and windows all start as this one cr.b object, so
        // a change made in place through one field would show through the others and through every
        // instance built here; the ensure methods can replace a field before the Builder changes
        // it.
        com.google.android.libraries.navigation.internal.afo.cr emptyList = com.google.android.libraries.navigation.internal.afo.cr.b;
        this.restrictions = emptyList;
        this.schedules = emptyList;
        this.notes = emptyList;
        this.detail = "";
        // payload and extraPayload both start as the same q_2.a object.
        this.extraPayload = this.payload = com.google.android.libraries.navigation.internal.afo.q_2.a;
        this.badges = emptyList;
        this.windows = emptyList;
    }

    @Override
    public final Object a(int i, Object obj) {
        // The incoming code minus one picks the case: i = 1 returns the memo byte, i = 3 builds
        // the array below, i = 7 returns the parser, and i = 0 or 8 throws
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                // Size 32 covers the highest slot, 31; besides strings it holds Restriction.class
                // at 4, Badge.class at 19, verifiers at 21 and 24, RestrictionSchedule.class at 29
                // and RestrictionWindow.class at 31, so an added entry means growing the array.
                Object[] objArr = new Object[32];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = Restriction.class;
                objArr[5] = "";
                objArr[6] = "";
                objArr[7] = "";
                objArr[8] = "";
                objArr[9] = "";
                objArr[10] = "";
                objArr[11] = "";
                objArr[12] = "";
                objArr[13] = "";
                objArr[14] = "";
                objArr[15] = "";
                objArr[16] = "";
                objArr[17] = "";
                objArr[18] = "";
                objArr[19] = Badge.class;
                objArr[20] = "";
                objArr[21] = LicensePlateRestriction.verifier();
                objArr[22] = "";
                objArr[23] = "";
                objArr[24] = RestrictionRule.RuleType.verifier();
                objArr[25] = "";
                objArr[26] = "";
                objArr[27] = "";
                objArr[28] = "";
                objArr[29] = RestrictionSchedule.class;
                objArr[30] = "";
                objArr[31] = RestrictionWindow.class;
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LicensePlateRestrictions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: the volatile field is read without locking, then read again
                // under the class lock, so one parser is stored even when threads race here.
                com.google.android.libraries.navigation.internal.afo.cn_2<LicensePlateRestrictions> result = parser;
                if (result == null) {
                    synchronized (LicensePlateRestrictions.class) {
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

    /**
     * Replaces schedules with ap_2.a(list) when c() returns false and leaves it as is otherwise;
     * callers must read the field again after this returns, as addAllSchedules does.
     */
    public final void ensureSchedulesIsMutable() {
        com.google.android.libraries.navigation.internal.afo.be_2<RestrictionSchedule> list = this.schedules;
        if (!list.c()) {
            this.schedules = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Same rule for windows, used by addAllWindows.
     */
    public final void ensureWindowsIsMutable() {
        com.google.android.libraries.navigation.internal.afo.be_2<RestrictionWindow> list = this.windows;
        if (!list.c()) {
            this.windows = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Same rule for restrictions, called by each restriction mutator in the Builder before it
     * removes, adds or sets.
     */
    public final void ensureRestrictionsIsMutable() {
        com.google.android.libraries.navigation.internal.afo.be_2<Restriction> list = this.restrictions;
        if (!list.c()) {
            this.restrictions = com.google.android.libraries.navigation.internal.afo.ap_2.a(list);
        }
    }

    /**
     * Nested record with an int value and a boolean enabled; it keeps no memo byte, so in a(...)
     * case 0 returns 1 and case 1 does nothing, unlike RestrictionMetadata.
     */
    public static final class RestrictionWindow extends com.google.android.libraries.navigation.internal.afo.ap_2<RestrictionWindow, RestrictionWindow.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public static final RestrictionWindow DEFAULT_INSTANCE;
        private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<RestrictionWindow> parser;
        public int bitField0;
        public int value;
        public boolean enabled;

        public static final class Builder extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<RestrictionWindow, RestrictionWindow.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
            public Builder() {
                super(RestrictionWindow.DEFAULT_INSTANCE);
            }
        }

        static {
            RestrictionWindow restrictionWindow = new RestrictionWindow();
            DEFAULT_INSTANCE = restrictionWindow;
            com.google.android.libraries.navigation.internal.afo.ap_2.a(RestrictionWindow.class, restrictionWindow);
        }

        private RestrictionWindow() {
        }

        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 3:
                    return new RestrictionWindow();
                case 4:
                    return new RestrictionWindow.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same once-only parser creation, locked on RestrictionWindow.class.
                    com.google.android.libraries.navigation.internal.afo.cn_2<RestrictionWindow> result = parser;
                    if (result == null) {
                        synchronized (RestrictionWindow.class) {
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
}
