/*
 * Defines a message holding a NoteText in options and a flags integer. The static block builds a
 * shared default instance, the builder starts from it, and the dispatch method returns a flag, a
 * new instance, a builder, the default or a lazily created parser, depending on the operation
 * number.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class RouteQuery extends ap_2<RouteQuery, RouteQuery.RouteQueryBuilder> implements cf_2 {
    private static volatile cn_2<RouteQuery> parser;
    public static final RouteQuery defaultInstance;
    public NoteText options;
    public int flags;

    // Generated-message operations, selected by operation index.
    @Override
    public final Object a(int i, Object obj) {
        // Cases 0 to 6 answer operation numbers 1 to 7, and any other number throws
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new RouteQuery();
            case 4:
                return new RouteQueryBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Read once into a local; the re-read under the class lock ensures that racing
                // threads share one parser.
                cn_2<RouteQuery> parser = RouteQuery.parser;
                if (parser == null) {
                    synchronized (RouteQuery.class) {
                        parser = RouteQuery.parser;
                        if (parser == null) {
                            parser = new a_2<>(defaultInstance);
                            RouteQuery.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class RouteQueryBuilder extends ap_2.b_2<RouteQuery, RouteQueryBuilder> implements cf_2 {
        public RouteQueryBuilder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new RouteQuery();
        // Passes the class literal instead of calling getClass(), which gives the same class
        // because RouteQuery is final.
        ap_2.a(RouteQuery.class, defaultInstance);
    }

    private RouteQuery() {
    }
}
