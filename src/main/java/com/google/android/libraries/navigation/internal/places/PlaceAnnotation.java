/*
 * Defines a message type for a place annotation on the ap_2 base, with scalar fields, int-coded
 * lists for result types, categories and extra numbers, and object lists of entries and nested
 * PlaceLabel messages. Result types and categories are stored as their enums' numbers; each enum
 * maps a number back through forNumber, and its verifier, placed in the dispatch array, accepts
 * only numbers forNumber knows. Builders work on the instance in field b, first calling r() when
 * B() is false, and every add first makes the target list mutable through an ensure…IsMutable
 * method. Each message type has one default instance, registered in a static block and shared by
 * new builders and the lazily created parser.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.bc_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.incident.OptimizationFlags;
import java.util.Objects;

public final class PlaceAnnotation extends ap_2<PlaceAnnotation, PlaceAnnotation.PlaceAnnotationBuilder> implements cf_2 {
    public int presenceBits;
    public int type;
    public String title;
    public int sortOrder;
    public int priority;
    public boolean enabled;
    public int index;
    public int count;
    public int zoom;
    public int level;
    public boolean visible;
    public ParkingCapacity source;
    /**
     * These lists hold enum numbers rather than constants, because addResultType and addCategory
     * append value.value; resultTypeConverter and placeCategoryConverter turn them back into
     * constants.
     */
    public ba_2 resultTypes;
    public ba_2 categories;
    public ba_2 extraNumbers;
    public OptimizationFlags bounds;
    public be_2<PlaceAnnotationEntry> entries;
    public be_2<PlaceLabel> labels;
    /**
     * Created on the first request for operation 7 and then cached; volatile, so a thread that
     * takes the unlocked read in the double-checked path sees a fully constructed parser.
     */
    private static volatile cn_2<PlaceAnnotation> parser;

    private PlaceAnnotation() {
        // Every new instance, defaultInstance included, starts with an empty title, sortOrder 1
        // rather than 0, and all five lists pointing at shared empty instances (as.b for the int
        // lists, cr.b for the object lists), which is why each add goes through an
        // ensure…IsMutable step first.
        title = "";
        as empty = as.b;
        this.resultTypes = empty;
        this.categories = empty;
        this.sortOrder = 1;
        this.extraNumbers = empty;
        // The double cast through the raw be_2 type lets the single cr.b instance serve as the
        // empty list for both element types.
        this.entries = (be_2<PlaceAnnotationEntry>) (be_2) cr.b;
        this.labels = (be_2<PlaceLabel>) (be_2) cr.b;
    }

    // Generated-message dispatch, selected by operation index.
    @Override
    public final Object a(int methodToInvoke, Object arg1) {
        // Subtracts one so operation numbers 1 to 7 select cases 0 to 6: 4 yields a new empty
        // PlaceAnnotation, 5 a new builder, and 0, 8 or any other number throws
        // UnsupportedOperationException; arg1 is ignored in every case.
        cn_2<PlaceAnnotation> protoType;
        switch (methodToInvoke - 1) {
            case 0:
                // Operation 1 returns the byte 1 without looking at any field.
                return (byte) 1;
            case 1:
                // Operation 2 returns null whatever arg1 holds.
                return null;
            case 2:
                // The five verifiers and the two element classes sit at fixed slots in this array,
                // which goes with defaultInstance to ap_2.a; inserting, removing or reordering an
                // element moves every later element to a different slot.
                Object[] objs = {"", "", "", ResultType.getVerifier(), "", PlaceCategory.getVerifier(), "", "", CompletionState.getVerifier(), "", TrafficProvider.getVerifier(), "", PersonalFeatureProvider.getVerifier(), "", "", TrumpReason.getVerifier(), "", "", PlaceAnnotationEntry.class, "", "", "", "", PlaceLabel.class, "", ""};
                return ap_2.a(defaultInstance, "", objs);
            case 3:
                return new PlaceAnnotation();
            case 4:
                return new PlaceAnnotationBuilder();
            case 5:
                // Operation 6 returns the shared default instance, unlike operation 4, which
                // builds a new one.
                return defaultInstance;
            case 6:
                // Double-checked locking: the unlocked read serves every call after the first, and
                // the second read under the class lock stops two racing threads from each creating
                // and storing a parser.
                protoType = parser;
                if (protoType == null) {
                    synchronized (PlaceAnnotation.class) {
                        protoType = parser;
                        if (protoType == null) {
                            // The parser is built around defaultInstance, so this path relies on
                            // static initialization having set that field.
                            protoType = new ap_2.a_2<>(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Turn a stored Integer back into an enum constant; PlaceCategoryConverter and
     * PersonalFeatureProviderConverter fall back to a fixed constant for a number forNumber does
     * not know rather than returning null.
     */
    public static final bc_2<Integer, ResultType> resultTypeConverter = new ResultTypeConverter();
    public static final bc_2<Integer, PlaceCategory> placeCategoryConverter = new PlaceCategoryConverter();
    public static final bc_2<Integer, PersonalFeatureProvider> personalFeatureProviderConverter = new PersonalFeatureProviderConverter();
    /**
     * Static fields and blocks run in textual order, so this instance exists before the static
     * block below registers it with ap_2.a, and every builder created later starts from it.
     */
    public static final PlaceAnnotation defaultInstance = new PlaceAnnotation();

    static {
        ap_2.a(PlaceAnnotation.class, defaultInstance);
    }

    /**
     * Builds a PlaceAnnotation through the instance in the inherited field b; each add method
     * calls r() when b.B() returns false, edits the instance now in b, and returns this for
     * chaining.
     */
    public static final class PlaceAnnotationBuilder extends ap_2.b_2<PlaceAnnotation, PlaceAnnotationBuilder> implements cf_2 {
        public PlaceAnnotationBuilder() {
            super(defaultInstance);
        }

        /**
         * Builds the entry from the given entry builder with p() and appends the result; a null
         * result throws NullPointerException after r() may already have run but before entries is
         * made mutable or changed.
         */
        public final PlaceAnnotationBuilder addEntry(PlaceAnnotationEntry.PlaceAnnotationEntryBuilder value) {
            if (!this.b.B()) {
                r();
            }
            PlaceAnnotation instance = (PlaceAnnotation) this.b;
            PlaceAnnotationEntry entry = (PlaceAnnotationEntry) (ap_2) value.p();
            Objects.requireNonNull(entry);
            instance.ensureEntriesIsMutable();
            instance.entries.add(entry);
            return this;
        }

        /**
         * Appends an already built entry; a null value throws NullPointerException before entries
         * is made mutable or changed.
         */
        public final PlaceAnnotationBuilder addEntry(PlaceAnnotationEntry value) {
            if (!this.b.B()) {
                r();
            }
            PlaceAnnotation instance = (PlaceAnnotation) this.b;
            Objects.requireNonNull(value);
            instance.ensureEntriesIsMutable();
            instance.entries.add(value);
            return this;
        }

        /**
         * Appends value.value rather than the constant, so PRIMARY_RESULT goes in as 1 and
         * INCIDENT_SPEED_TRAP as 35; a null value throws NullPointerException before the list
         * changes.
         */
        public final PlaceAnnotationBuilder addResultType(ResultType value) {
            if (!this.b.B()) {
                r();
            }
            PlaceAnnotation instance = (PlaceAnnotation) this.b;
            Objects.requireNonNull(value);
            instance.ensureResultTypesIsMutable();
            instance.resultTypes.d(value.value);
            return this;
        }

        /**
         * Same pattern for categories: HOME is appended as 4 and PLACE_LIST_WISHLIST as 19.
         */
        public final PlaceAnnotationBuilder addCategory(PlaceCategory value) {
            if (!this.b.B()) {
                r();
            }
            PlaceAnnotation instance = (PlaceAnnotation) this.b;
            Objects.requireNonNull(value);
            instance.ensureCategoriesIsMutable();
            instance.categories.d(value.value);
            return this;
        }
    }

    /**
     * Replaces the list with the one ap_2.a(list) returns when c() reports false, as it may for
     * the shared as.b list set in the constructor; when c() is true the list is kept, so later
     * adds reuse it without another swap.
     */
    public final void ensureResultTypesIsMutable() {
        ba_2 list = this.resultTypes;
        if (!list.c()) {
            this.resultTypes = ap_2.a(list);
        }
    }

    /**
     * Same check and swap as ensureResultTypesIsMutable, applied to categories.
     */
    public final void ensureCategoriesIsMutable() {
        ba_2 list = this.categories;
        if (!list.c()) {
            this.categories = ap_2.a(list);
        }
    }

    /**
     * Same check and swap for entries, using the be_2 form of ap_2.a.
     */
    public final void ensureEntriesIsMutable() {
        be_2<PlaceAnnotationEntry> list = this.entries;
        if (!list.c()) {
            this.entries = ap_2.a(list);
        }
    }

    /**
     * Numbers are not contiguous: 7 and 8 have no constant, and INCIDENT_SPEED_TRAP is 35 although
     * it is listed among 22 to 25; a() returns this number, not the ordinal, and that number is
     * what the lists store.
     */
    public enum ResultType implements aw {
        PRIMARY_RESULT(1),
        SECONDARY_RESULT(2),
        MINOR_RESULT(3),
        RELATED_PLACE(4),
        AREA_RESULT(5),
        NORMAL_RESULT(6),
        AD_TIER_1(9),
        AD_TIER_2(10),
        AD_TIER_3(11),
        @Deprecated AD_NOT_RENDERED(12),
        PROMOTED_OFFER(13),
        DEPRECATED_14(14),
        DEPRECATED_15(15),
        DEPRECATED_16(16),
        DEPRECATED_17(17),
        DEPRECATED_18(18),
        PROMOTED_LISTING(19),
        RELATED_PLACE_SECONDARY(20),
        GENERIC_INTERACTIVE(21),
        INCIDENT_ROAD_CLOSED(22),
        INCIDENT_ACCIDENT(23),
        INCIDENT_CONSTRUCTION(24),
        INCIDENT_OTHER(25),
        INCIDENT_SPEED_TRAP(35),
        SPOTLIT_PIN(26),
        @Deprecated DEPRECATED_INLINE_AD(27),
        PROMOTED_FEATURE(28),
        CHAIN_AD(29),
        CHAIN_AD_COUNTERFACTUAL(30),
        PROMOTED_POI(31),
        LODGING(32),
        PICO_PINLET(33),
        @Deprecated ANNOTATED(34),
        BOOSTED(36),
        PROMOTED_AGGREGATOR(37),
        PROMOTED_MANUFACTURER(38),
        PROMOTED_LOGOLESS_FIRST_PARTY(39),
        PROMOTED_SHOPPING(42),
        PROMOTED_KEYWORD_AD(43),
        PROMOTED_TRAVEL_AD(46),
        PROMOTED_TRAVEL_AD_LOGOLESS(47),
        STREAMING_SEARCH_RESULT(40),
        INJECTED_SEARCH_RESULT(41),
        SEARCH_CANVAS_RESULT(44),
        BOOSTMAP_RELATED_PLACE(45),
        SEARCH_LOCATION(48);

        public final int value;

        ResultType(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Prints the class name, the identity hash in hex, the number and the name, for
            // example number=26 name=SPOTLIT_PIN; code that needs only the constant name should
            // call name().
            return "<" + ResultType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Checks each number in turn and returns null for any number without a constant, such as
         * 0, 7, 8 or 49; the order of the checks has no effect because each number appears once.
         */
        public static ResultType forNumber(int value) {
            if (value == 1) {
                return PRIMARY_RESULT;
            }
            if (value == 2) {
                return SECONDARY_RESULT;
            }
            if (value == 3) {
                return MINOR_RESULT;
            }
            if (value == 4) {
                return RELATED_PLACE;
            }
            if (value == 5) {
                return AREA_RESULT;
            }
            if (value == 6) {
                return NORMAL_RESULT;
            }
            if (value == 9) {
                return AD_TIER_1;
            }
            if (value == 10) {
                return AD_TIER_2;
            }
            if (value == 11) {
                return AD_TIER_3;
            }
            if (value == 12) {
                return AD_NOT_RENDERED;
            }
            if (value == 13) {
                return PROMOTED_OFFER;
            }
            if (value == 14) {
                return DEPRECATED_14;
            }
            if (value == 15) {
                return DEPRECATED_15;
            }
            if (value == 16) {
                return DEPRECATED_16;
            }
            if (value == 17) {
                return DEPRECATED_17;
            }
            if (value == 18) {
                return DEPRECATED_18;
            }
            if (value == 19) {
                return PROMOTED_LISTING;
            }
            if (value == 20) {
                return RELATED_PLACE_SECONDARY;
            }
            if (value == 21) {
                return GENERIC_INTERACTIVE;
            }
            if (value == 22) {
                return INCIDENT_ROAD_CLOSED;
            }
            if (value == 23) {
                return INCIDENT_ACCIDENT;
            }
            if (value == 24) {
                return INCIDENT_CONSTRUCTION;
            }
            if (value == 25) {
                return INCIDENT_OTHER;
            }
            if (value == 35) {
                return INCIDENT_SPEED_TRAP;
            }
            if (value == 26) {
                return SPOTLIT_PIN;
            }
            if (value == 27) {
                return DEPRECATED_INLINE_AD;
            }
            if (value == 28) {
                return PROMOTED_FEATURE;
            }
            if (value == 29) {
                return CHAIN_AD;
            }
            if (value == 30) {
                return CHAIN_AD_COUNTERFACTUAL;
            }
            if (value == 31) {
                return PROMOTED_POI;
            }
            if (value == 32) {
                return LODGING;
            }
            if (value == 33) {
                return PICO_PINLET;
            }
            if (value == 34) {
                return ANNOTATED;
            }
            if (value == 36) {
                return BOOSTED;
            }
            if (value == 37) {
                return PROMOTED_AGGREGATOR;
            }
            if (value == 38) {
                return PROMOTED_MANUFACTURER;
            }
            if (value == 39) {
                return PROMOTED_LOGOLESS_FIRST_PARTY;
            }
            if (value == 42) {
                return PROMOTED_SHOPPING;
            }
            if (value == 43) {
                return PROMOTED_KEYWORD_AD;
            }
            if (value == 44) {
                return SEARCH_CANVAS_RESULT;
            }
            if (value == 45) {
                return BOOSTMAP_RELATED_PLACE;
            }
            if (value == 46) {
                return PROMOTED_TRAVEL_AD;
            }
            if (value == 47) {
                return PROMOTED_TRAVEL_AD_LOGOLESS;
            }
            if (value == 48) {
                return SEARCH_LOCATION;
            }
            if (value == 40) {
                return STREAMING_SEARCH_RESULT;
            }
            if (value == 41) {
                return INJECTED_SEARCH_RESULT;
            }
            return null;
        }

        /**
         * Returns the shared verifier whose a(int) is true exactly when forNumber finds a
         * constant; PlaceAnnotation's dispatch array includes it.
         */
        public static ay getVerifier() {
            return ResultTypeVerifier.INSTANCE;
        }
    }

    /**
     * Numbered 1 to 19 without gaps, and no constant has the number 0.
     */
    public enum PlaceCategory implements aw {
        GEO_PORTRAIT(1),
        RATED(2),
        RECOMMENDED(3),
        HOME(4),
        WORK(5),
        PERSONAL_SEARCH_RESULT(6),
        STARRED(7),
        CHECKIN(8),
        EVENT(9),
        HAPTIC_PLACE(10),
        HAPTIC_PLACE_LIST(11),
        PLACE_LIST_FAVORITES(12),
        PLACE_LIST_WANT_TO_GO(13),
        PLACE_LIST_CUSTOM(14),
        LOCATION_HISTORY(15),
        PERSONAL_BOOSTED(16),
        RECENTLY_VIEWED_PLACE(17),
        EXEMPLAR_PLACE(18),
        PLACE_LIST_WISHLIST(19);

        public final int value;

        PlaceCategory(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + PlaceCategory.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Returns null for 0, for negatives and for anything over 19; PlaceCategoryConverter
         * replaces that null with GEO_PORTRAIT.
         */
        public static PlaceCategory forNumber(int value) {
            switch (value) {
                case 1:
                    return GEO_PORTRAIT;
                case 2:
                    return RATED;
                case 3:
                    return RECOMMENDED;
                case 4:
                    return HOME;
                case 5:
                    return WORK;
                case 6:
                    return PERSONAL_SEARCH_RESULT;
                case 7:
                    return STARRED;
                case 8:
                    return CHECKIN;
                case 9:
                    return EVENT;
                case 10:
                    return HAPTIC_PLACE;
                case 11:
                    return HAPTIC_PLACE_LIST;
                case 12:
                    return PLACE_LIST_FAVORITES;
                case 13:
                    return PLACE_LIST_WANT_TO_GO;
                case 14:
                    return PLACE_LIST_CUSTOM;
                case 15:
                    return LOCATION_HISTORY;
                case 16:
                    return PERSONAL_BOOSTED;
                case 17:
                    return RECENTLY_VIEWED_PLACE;
                case 18:
                    return EXEMPLAR_PLACE;
                case 19:
                    return PLACE_LIST_WISHLIST;
                default:
                    return null;
            }
        }

        public static ay getVerifier() {
            return PlaceCategoryVerifier.INSTANCE;
        }
    }

    /**
     * Numbered 1 to 4, and no constant has the number 0.
     */
    public enum CompletionState implements aw {
        COMPLETE(1),
        PARTIAL(2),
        NONE(3),
        REPRESSED(4);

        public final int value;

        CompletionState(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + CompletionState.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Returns null for any number outside 1 to 4.
         */
        public static CompletionState forNumber(int value) {
            if (value == 1) {
                return COMPLETE;
            }
            if (value == 2) {
                return PARTIAL;
            }
            if (value == 3) {
                return NONE;
            }
            if (value == 4) {
                return REPRESSED;
            }
            return null;
        }

        public static ay getVerifier() {
            return CompletionStateVerifier.INSTANCE;
        }
    }

    /**
     * Unlike ResultType and PlaceCategory, value is private here, so callers read the number
     * through a(); 5 to 15 have no constant and USER_REPORT is 16.
     */
    public enum TrafficProvider implements aw {
        UNKNOWN_PROVIDER(0),
        TRAFFICCAST(1),
        WAZE(2),
        TOMTOM(3),
        GT(4),
        USER_REPORT(16);

        private final int value;

        TrafficProvider(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + TrafficProvider.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Returns null for 5 to 15, for anything above 16 and for negatives.
         */
        public static TrafficProvider forNumber(int value) {
            if (value == 16) {
                return USER_REPORT;
            }
            if (value == 0) {
                return UNKNOWN_PROVIDER;
            }
            if (value == 1) {
                return TRAFFICCAST;
            }
            if (value == 2) {
                return WAZE;
            }
            if (value == 3) {
                return TOMTOM;
            }
            if (value == 4) {
                return GT;
            }
            return null;
        }

        public static ay getVerifier() {
            return TrafficProviderVerifier.INSTANCE;
        }
    }

    /**
     * The number is held in a field named number rather than value.
     */
    public enum TrumpReason implements aw {
        UNKNOWN_REASON(0),
        TRUMPED(1);

        public final int number;

        TrumpReason(int i) {
            this.number = i;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + TrumpReason.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
        }

        /**
         * Nested test: 0 gives UNKNOWN_REASON, 1 gives TRUMPED, and any other number gives null.
         */
        public static TrumpReason forNumber(int value) {
            if (value != 0) {
                if (value != 1) {
                    return null;
                }
                return TRUMPED;
            }
            return UNKNOWN_REASON;
        }

        public static ay getVerifier() {
            return TrumpReasonVerifier.INSTANCE;
        }
    }

    /**
     * The constant with number 0 is the one PersonalFeatureProviderConverter returns for unknown
     * numbers.
     */
    public enum PersonalFeatureProvider implements aw {
        UNKNOWN_PERSONAL_FEATURE_PROVIDER(0),
        KANSAS(1),
        HAPPYHOUR(2);

        private final int value;

        PersonalFeatureProvider(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + PersonalFeatureProvider.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Returns null for any number outside 0 to 2.
         */
        public static PersonalFeatureProvider forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_PERSONAL_FEATURE_PROVIDER;
            }
            if (value == 1) {
                return KANSAS;
            }
            if (value == 2) {
                return HAPPYHOUR;
            }
            return null;
        }

        public static ay getVerifier() {
            return PersonalFeatureProviderVerifier.INSTANCE;
        }
    }

    /**
     * Its verifier goes in PlaceLabel's dispatch array, not PlaceAnnotation's.
     */
    public enum LabelContentType implements aw {
        UNKNOWN_LABEL_CONTENT_TYPE(0),
        GAS_PRICE(1),
        RATING(2),
        BRAND_LOGO(3),
        BIKE_AVAILABILITY(4);

        private final int value;

        LabelContentType(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + LabelContentType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Returns null for any number outside 0 to 4.
         */
        public static LabelContentType forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_LABEL_CONTENT_TYPE;
            }
            if (value == 1) {
                return GAS_PRICE;
            }
            if (value == 2) {
                return RATING;
            }
            if (value == 3) {
                return BRAND_LOGO;
            }
            if (value == 4) {
                return BIKE_AVAILABILITY;
            }
            return null;
        }

        public static ay getVerifier() {
            return LabelContentTypeVerifier.INSTANCE;
        }
    }

    /**
     * Numbered 0 to 2; its verifier follows LabelContentType's in PlaceLabel's dispatch array.
     */
    public enum LabelLocation implements aw {
        UNKNOWN_LABEL_CONTENT_LOCATION(0),
        PRIMARY(1),
        SECONDARY(2);

        private final int value;

        LabelLocation(int i) {
            this.value = i;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + LabelLocation.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        public static LabelLocation forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_LABEL_CONTENT_LOCATION;
            }
            if (value == 1) {
                return PRIMARY;
            }
            if (value == 2) {
                return SECONDARY;
            }
            return null;
        }

        public static ay getVerifier() {
            return LabelLocationVerifier.INSTANCE;
        }
    }

    /**
     * Nested message holding a label's content type and location as raw ints; it follows the same
     * dispatch, default-instance registration and lazy parser pattern as PlaceAnnotation, and its
     * builder adds no setters of its own.
     */
    public static final class PlaceLabel extends ap_2<PlaceLabel, PlaceLabel.PlaceLabelBuilder> implements cf_2 {
        public int presenceBits;
        public int contentType;
        public int contentLocation;
        private static volatile cn_2<PlaceLabel> parser;

        private PlaceLabel() {
        }

        @Override
        public final Object a(int methodToInvoke, Object arg1) {
            cn_2<PlaceLabel> protoType;
            // Same numbering as the outer dispatch: 4 creates a PlaceLabel, 5 a PlaceLabelBuilder,
            // 6 returns the default instance, and any number outside 1 to 7 throws.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // LabelContentType's verifier comes before LabelLocation's; swapping them
                    // changes which check each slot receives.
                    Object[] objs = {"", "", LabelContentType.getVerifier(), "", LabelLocation.getVerifier()};
                    return ap_2.a(defaultInstance, "", objs);
                case 3:
                    return new PlaceLabel();
                case 4:
                    return new PlaceLabelBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Double-checked locking as in the outer class, but locked on
                    // PlaceLabel.class, so building this parser and the outer one never waits on
                    // the same lock.
                    protoType = parser;
                    if (protoType == null) {
                        synchronized (PlaceLabel.class) {
                            protoType = parser;
                            if (protoType == null) {
                                protoType = new ap_2.a_2<>(defaultInstance);
                                parser = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Set before the static block registers it; every PlaceLabelBuilder starts from this
         * instance.
         */
        public static final PlaceLabel defaultInstance = new PlaceLabel();

        static {
            ap_2.a(PlaceLabel.class, defaultInstance);
        }

        /**
         * Builder with only inherited behaviour, seeded with PlaceLabel.defaultInstance.
         */
        public static final class PlaceLabelBuilder extends ap_2.b_2<PlaceLabel, PlaceLabelBuilder> implements cf_2 {
            public PlaceLabelBuilder() {
                super(PlaceLabel.defaultInstance);
            }
        }
    }
}
