/*
 * Describes one feature as a message holding a kind, a number, flag bits and two strings, plus a
 * nested enum FeatureKind that maps the integers 0 to 7 to named constants. Operation dispatch in
 * a(int, Object) matches the other messages in this package, except that the array passed in case
 * 2 includes FeatureKind's validator. That validator answers through FeatureKindVerifier, which
 * calls FeatureKind.forNumber.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.config.RouteOptions;

public final class FeatureDescriptor extends ap_2<FeatureDescriptor, FeatureDescriptor.FeatureDescriptorBuilder> implements cf_2 {
    private static volatile cn_2<FeatureDescriptor> parser;
    public RouteOptions kind;
    public int number;
    public int flags;
    public static final FeatureDescriptor defaultInstance;
    public String name;
    public String description;

    /**
     * Both strings start non-null on every new instance, including defaultInstance, so reading
     * them straight after construction needs no null check.
     */
    private FeatureDescriptor() {
        this.name = "";
        this.description = "";
    }

    // Generated-message operations, selected by operation index.
    @Override
    public final Object a(int i, final Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The fifth element is the validator from FeatureKind.getValidator, which is the
                // one shared FeatureKindVerifier.
                return a(defaultInstance, "", new Object[]{"", "", "", "", FeatureKind.getValidator(), ""});
            case 3:
                return new FeatureDescriptor();
            case 4:
                return new FeatureDescriptorBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The local copy limits the fast path to one volatile read; the second check under
                // the lock ensures only one parser is ever stored.
                cn_2<FeatureDescriptor> parser = FeatureDescriptor.parser;
                if (parser == null) {
                    synchronized (FeatureDescriptor.class) {
                        parser = FeatureDescriptor.parser;
                        if (parser == null) {
                            parser = new a_2<>(defaultInstance);
                            FeatureDescriptor.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        defaultInstance = new FeatureDescriptor();
        ap_2.a(FeatureDescriptor.defaultInstance.getClass(), FeatureDescriptor.defaultInstance);
    }

    /**
     * There are eight constants, each carrying the integer passed to its constructor; the numbers
     * run from 0 to 7 in declaration order.
     */
    public enum FeatureKind implements aw {
        POINT(0),
        AREA(1),
        NATURAL_FEATURE(2),
        ROUTE(3),
        SEARCH_RESULT(4),
        PURE_SERVICE_AREA_BUSINESS(5),
        BUILDING(6),
        CONTEXTUAL_POINT(7);

        public final int number;

        /**
         * Reverse lookup from integer to constant: forNumber(6) gives BUILDING, while -1 or 8
         * gives null instead of throwing, and FeatureKindVerifier relies on that null.
         */
        public static FeatureKind forNumber(final int value) {
            switch (value) {
                case 0:
                    return POINT;
                case 1:
                    return AREA;
                case 2:
                    return NATURAL_FEATURE;
                case 3:
                    return ROUTE;
                case 4:
                    return SEARCH_RESULT;
                case 5:
                    return PURE_SERVICE_AREA_BUSINESS;
                case 6:
                    return BUILDING;
                case 7:
                    return CONTEXTUAL_POINT;
                default:
                    return null;
            }
        }

        /**
         * Returns the shared FeatureKindVerifier instance rather than creating a new object.
         */
        public static ay getValidator() {
            return FeatureKindVerifier.INSTANCE;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Builds the class name, the identity hash in hex, the number and the name; ROUTE
            // prints as FeatureDescriptor$FeatureKind@<hash> number=3 name=ROUTE after the package
            // prefix. The hash changes from run to run, so the text is not stable.
            return "<" + FeatureKind.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
        }

        private FeatureKind(final int number) {
            this.number = number;
        }
    }

    public static final class FeatureDescriptorBuilder extends ap_2.b_2<FeatureDescriptor, FeatureDescriptorBuilder> implements cf_2 {
        public FeatureDescriptorBuilder() {
            super(FeatureDescriptor.defaultInstance);
        }
    }
}
