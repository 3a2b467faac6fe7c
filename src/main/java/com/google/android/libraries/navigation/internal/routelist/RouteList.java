/*
 * Defines a message type with one list field, items, and passes g_2.class to the inherited a
 * overload in the table that a builds. A single default instance is created and registered when
 * the class loads, and every builder starts from it. The runtime drives the type through a, which
 * maps an operation index to a constant, a new object, the default instance or a parser built once
 * on first use.
 */
package com.google.android.libraries.navigation.internal.routelist;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.afo.g_2;

public final class RouteList extends ap_2<RouteList, RouteList.RouteListBuilder> implements cf_2 {
    public static final RouteList DEFAULT_INSTANCE;
    private static volatile cn_2<RouteList> PARSER;
    /**
     * Starts out pointing at the shared cr.b list; the raw cast lets that one list be assigned to
     * this typed field.
     */
    public be_2<g_2> items = (be_2<g_2>) (be_2) cr.b;

    static {
        RouteList routeList = new RouteList();
        DEFAULT_INSTANCE = routeList;
        ap_2.a(RouteList.class, routeList);
    }

    private RouteList() {
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    public final Object a(int i, Object obj) {
        // Indexes start at 1: a(1, x) lands in case 0 and a(7, x) in case 6, while zero, negatives
        // or anything above 7 throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", g_2.class};
                return a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RouteList();
            case 4:
                return new RouteListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, and the class lock and re-read are
                // used only when it is null, so threads that race still end up sharing one parser.
                cn_2<RouteList> protoType = PARSER;
                if (protoType == null) {
                    synchronized (RouteList.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class RouteListBuilder extends ap_2.b_2<RouteList, RouteListBuilder> implements cf_2 {
        public RouteListBuilder() {
            super(RouteList.DEFAULT_INSTANCE);
        }
    }
}
