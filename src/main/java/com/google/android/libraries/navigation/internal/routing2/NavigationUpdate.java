/*
 * Bundles a title, a subtitle, a destination, a place, incident details, an int and a nested
 * NavigationUpdateSection into one message type on ap_2. The outer type and the section each have
 * their own default instance, builder and lazily created parser, and each passes its default
 * instance to ap_2.a in a static block. The outer type keeps a cached byte that starts at 2, which
 * case 0 reads and case 1 overwrites with 0 or 1. The section keeps no such byte and always
 * reports 1.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.incident.IncidentDetails;
import com.google.android.libraries.navigation.internal.places.PlaceInfo;

public final class NavigationUpdate extends ap_2<NavigationUpdate, NavigationUpdate.NavigationUpdateBuilder> implements cf_2 {
    public static final NavigationUpdate DEFAULT_INSTANCE = new NavigationUpdate();

    static {
        ap_2.a(NavigationUpdate.class, DEFAULT_INSTANCE);
    }

    private NavigationUpdate() {
        memoizedIsInitialized = (byte) 2;
        // Both strings start as "" so that title and subtitle are non-null on each new instance.
        // The message-typed fields stay null until they are set.
        title = "";
        subtitle = "";
    }

    public static final class NavigationUpdateBuilder extends ap_2.b_2<NavigationUpdate, NavigationUpdateBuilder> implements cf_2 {
        public NavigationUpdateBuilder() {
            super(NavigationUpdate.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by a 1-based ordinal.
    @Override
    public final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // For example, a fresh instance reports 2. A call with a non-null arg makes it
                // report 1, and a later call with null makes it report 0.
                memoizedIsInitialized = (byte) (arg == null ? (byte) 0 : (byte) 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new NavigationUpdate();
            case 4:
                return new NavigationUpdateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                cn_2 parser = PARSER;
                if (parser == null) {
                    // This lock is NavigationUpdate.class, a different monitor from the one the
                    // nested section uses, so creating the two parsers for the first time never
                    // contends.
                    synchronized (NavigationUpdate.class) {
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

    /**
     * Starts null, like location, route and progress, because the constructor sets only the byte
     * and the strings.
     */
    public NavDestination destination;

    public int flags;

    public PlaceInfo location;

    private byte memoizedIsInitialized;

    public IncidentDetails route;

    public String subtitle;

    public NavigationUpdateSection progress;

    public String title;

    private static volatile cn_2<NavigationUpdate> PARSER;

    /**
     * Because this nested class is static, it can be built and parsed without an enclosing
     * NavigationUpdate. Its DEFAULT_INSTANCE and PARSER shadow the outer members of the same names
     * inside its body.
     */
    public static final class NavigationUpdateSection extends ap_2<NavigationUpdateSection, NavigationUpdateSection.NavigationUpdateSectionBuilder> implements cf_2 {
        public static final NavigationUpdateSection DEFAULT_INSTANCE = new NavigationUpdateSection();

        static {
            ap_2.a(NavigationUpdateSection.class, DEFAULT_INSTANCE);
        }

        private NavigationUpdateSection() {
        }

        public static final class NavigationUpdateSectionBuilder extends ap_2.b_2<NavigationUpdateSection, NavigationUpdateSectionBuilder> implements cf_2 {
            public NavigationUpdateSectionBuilder() {
                super(NavigationUpdateSection.DEFAULT_INSTANCE);
            }
        }

        // Generated-message operations, selected by a 1-based ordinal.
        @Override
        public final Object a(int methodToInvoke, Object arg) {
            switch (methodToInvoke - 1) {
                case 0:
                    // Unlike the outer type, this one has no cached byte: case 0 always returns 1
                    // and case 1 does nothing.
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = new Object[]{"", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new NavigationUpdateSection();
                case 4:
                    return new NavigationUpdateSectionBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cn_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (NavigationUpdateSection.class) {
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

        public int count;

        public int index;

        /**
         * Starts null because the section constructor sets nothing, while count and index start at
         * 0.
         */
        public AddressInfo summary;

        private static volatile cn_2<NavigationUpdateSection> PARSER;
    }
}
