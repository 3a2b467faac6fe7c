/*
 * Defines a search request message holding a LatLng point, a LatLngBounds viewport, text with
 * language and region, nested SearchFilter, Options, RequestContext and ClientInfo fields, flags,
 * and int fields such as entityType_, queryType_, rankBy_ and imprecisionType_. Like
 * ChargingStationMatch, the class answers the message runtime through a(int, Object): it shares
 * one DEFAULT_INSTANCE with its builder and creates its parser lazily under a lock. The nested
 * Options message repeats that pattern for four boolean fields. Each of the three enums converts
 * between constants and numbers, and its getVerifier returns a verifier class that accepts exactly
 * the numbers forNumber knows.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.places.LatLng;
import com.google.android.libraries.navigation.internal.places.LatLngBounds;

public final class SearchRequest2 extends ap_2<
        SearchRequest2, SearchRequest2.Builder> implements cf_2 {
    /**
     * All six string fields start empty rather than null. rankBy_ starts at 4 instead of Java's 0,
     * so DEFAULT_INSTANCE and every new instance report 4 until it is changed.
     */
    private SearchRequest2() {
        text_ = "";
        language_ = "";
        region_ = "";
        name_ = "";
        rankBy_ = 4;
        label_ = "";
        description_ = "";
    }

    public LatLng latLng_;

    public LatLngBounds viewport_;

    public String text_;

    public String language_;

    public String region_;

    public SearchFilter filter_;

    public Options options_;

    public int entityType_;

    public int queryType_;

    public String name_;

    public int rankBy_;

    public boolean includeClosed_;

    public RequestContext context_;

    public ClientInfo clientInfo_;

    public String label_;

    public String description_;

    public boolean forceRefresh_;

    public int imprecisionType_;

    public int radius_;
    public static final SearchRequest2 DEFAULT_INSTANCE;
    private static volatile cn_2<SearchRequest2> PARSER;
    public int flags_;

    // Answers the message runtime's numbered requests: initialization state, schema, new instances and parser.
    @Override
    public final Object a(int method, Object arg) {
        return switch (method - 1) {
            // No initialization byte is kept here, unlike ChargingStationMatch: case 0 always
            // yields 1 and case 1 discards its argument.
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                // A schema array of 23 slots. The EntityType, QueryType and ImprecisionType
                // verifiers sit at slots 6, 8 and 20, and the other slots hold strings.
                Object[] objects = new Object[] {
                    "", "", "", "", "", "", EntityType.getVerifier(), "", QueryType.getVerifier(), "", "", "", "", "",
                    "", "", "", "", "", "", ImprecisionType.getVerifier(), "", "",
                };
                yield ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> new SearchRequest2();
            case 4 -> new SearchRequest2.Builder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // This uses the same double-checked pattern as the other messages. The unlocked
                // read serves every call after the first, and the locked re-read stops two racing
                // first callers from each installing a parser.
                cn_2<SearchRequest2> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchRequest2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            // Method numbers below 1 or above 7 reach here and throw.
            default -> throw new UnsupportedOperationException();
        };
    }

    public enum EntityType implements aw {
        ENTITY_TYPE_MY_LOCATION(0),

        ENTITY_TYPE_HOME(1),

        ENTITY_TYPE_WORK(2),

        ENTITY_TYPE_AD(3),

        ENTITY_TYPE_DEFAULT(4),

        ENTITY_TYPE_NICKNAME(5),

        ENTITY_TYPE_CONTACT(6);
        public final int number;


        private EntityType(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // Yields text such as <…EntityType@hex number=6 name=ENTITY_TYPE_CONTACT>; the hex
            // part is the identity hash, not the number.
            sb.append("<")
                    .append(EntityType.class.getName())
                    .append("@")
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append(" number=").append(number)
                    .append(" name=").append(name())
                    .append(">");
            return sb.toString();
        }
        /**
         * Numbers 0 to 6 map in declaration order; anything else, for example 7, returns null,
         * which EntityTypeVerifier turns into false.
         */
        public static EntityType forNumber(int number) {
            switch (number) {
                case 0: return ENTITY_TYPE_MY_LOCATION;
                case 1: return ENTITY_TYPE_HOME;
                case 2: return ENTITY_TYPE_WORK;
                case 3: return ENTITY_TYPE_AD;
                case 4: return ENTITY_TYPE_DEFAULT;
                case 5: return ENTITY_TYPE_NICKNAME;
                case 6: return ENTITY_TYPE_CONTACT;
                default: return null;
            }
        }
        public static ay getVerifier() {
            return EntityTypeVerifier.INSTANCE;
        }

    }

    public enum QueryType implements aw {
        QUERY_TYPE_FEATURE(0),

        QUERY_TYPE_REVERSE_GEOCODE(2),

        QUERY_TYPE_LAT_LNG(3),

        QUERY_TYPE_USER_LOCATION(4),

        QUERY_TYPE_CHARGING_STATION(7);
        public final int number;


        private QueryType(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("<")
                    .append(QueryType.class.getName())
                    .append("@")
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append(" number=").append(number)
                    .append(" name=").append(name())
                    .append(">");
            return sb.toString();
        }
        /**
         * The numbers are sparse. forNumber(1), forNumber(5) and forNumber(6) return null even
         * though they lie between defined values, so QueryTypeVerifier rejects them while
         * accepting 7.
         */
        public static QueryType forNumber(int number) {
            switch (number) {
                case 0: return QUERY_TYPE_FEATURE;
                case 2: return QUERY_TYPE_REVERSE_GEOCODE;
                case 3: return QUERY_TYPE_LAT_LNG;
                case 4: return QUERY_TYPE_USER_LOCATION;
                case 7: return QUERY_TYPE_CHARGING_STATION;
                default: return null;
            }
        }
        public static ay getVerifier() {
            return QueryTypeVerifier.INSTANCE;
        }

    }

    public enum ImprecisionType implements aw {
        UNKNOWN_IMPRECISION_TYPE(0),
        IMPRECISE_LODGING(1);
        public final int number;


        private ImprecisionType(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("<")
                    .append(ImprecisionType.class.getName())
                    .append("@")
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append(" number=").append(number)
                    .append(" name=").append(name())
                    .append(">");
            return sb.toString();
        }
        /**
         * Only 0 and 1 resolve; every other number returns null.
         */
        public static ImprecisionType forNumber(int number) {
            switch (number) {
                case 0: return UNKNOWN_IMPRECISION_TYPE;
                case 1: return IMPRECISE_LODGING;
                default: return null;
            }
        }
        public static ay getVerifier() {
            return ImprecisionTypeVerifier.INSTANCE;
        }

    }

    public static final class Options extends ap_2<
            Options, Options.Builder> implements cf_2 {
        /**
         * The constructor sets nothing, so all four booleans start false.
         */
        private Options() {
        }

        public boolean includeDetails_;

        public boolean includePhotos_;

        public boolean includeHours_;

        public boolean includeReviews_;
        public static final Options DEFAULT_INSTANCE;
        private static volatile cn_2<Options> PARSER;
        public int flags_;

        @Override
        public final Object a(int method, Object arg) {
            return switch (method - 1) {
                // These give the same fixed answers as the outer class: always 1 for case 0, and
                // null for case 1 whatever the argument.
                case 0 -> (byte) 1;
                case 1 -> null;
                case 2 -> {
                    // Five slots and no verifier, since every declared field here is a boolean or
                    // the int flags_.
                    Object[] objects = new Object[] {
                        "", "", "", "", "",
                    };
                    yield ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3 -> new Options();
                case 4 -> new Options.Builder();
                case 5 -> DEFAULT_INSTANCE;
                case 6 -> {
                    // The parser is created once under the Options class lock and is then read
                    // without locking.
                    cn_2<Options> parser = PARSER;
                    if (parser == null) {
                        synchronized (Options.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(
                                        DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    yield parser;
                }
                // Any method outside 1 to 7 is refused with an exception.
                default -> throw new UnsupportedOperationException();
            };
        }


        public static final class Builder extends
                ap_2.b_2<
                        Options, Options.Builder> implements cf_2 {
            public Builder() {
                // Each Options builder is seeded from the shared default, so all four flags begin
                // false.
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            // Stores the default before passing it to ap_2.a; Options.Builder and case 5 then
            // share this one object.
            Options defaultInstance = new Options();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(Options.class, defaultInstance);
        }

    }

    public static final class Builder extends
            ap_2.b_2<
                    SearchRequest2, SearchRequest2.Builder> implements cf_2 {
        public Builder() {
            // Seeding from DEFAULT_INSTANCE means a new builder starts with empty strings and
            // rankBy_ 4.
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs once at class initialization and is the only assignment of the final
        // DEFAULT_INSTANCE.
        SearchRequest2 defaultInstance = new SearchRequest2();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(SearchRequest2.class, defaultInstance);
    }
}
