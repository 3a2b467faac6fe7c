/*
 * Declares RouteInfo, a message class with no instance fields of its own, and ties it to the ap_2
 * runtime. A static block builds the shared default instance and registers it. The Builder starts
 * from that instance. a(int, Object) answers numbered requests for the initialization flag, the
 * schema, fresh objects, the default instance and a parser that is built the first time it is
 * asked for.
 */
package com.google.android.libraries.navigation.internal.acd;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class RouteInfoProto {

    public static final class RouteInfo extends ap_2<RouteInfo, RouteInfo.Builder> implements cf_2 {
        public static final RouteInfo DEFAULT_INSTANCE;
        private static volatile cn_2<RouteInfo> PARSER;
        /**
         * Holds 2 until operation 2 runs, because that operation only ever writes 0 or 1. Asking
         * for operation 1 first therefore returns 2.
         */
        private byte memoizedIsInitialized = 2;

        private RouteInfo() {
        }

        // Runtime hooks selected by operation number: initialization flag, schema, instances and parser.
        @Override // com.google.android.libraries.navigation.internal.afo.ap_2
        public final Object a(int i10, Object obj) {
            // Operation numbers begin at 1, so i10 - 1 maps 1 to case 0 and 7 to case 6. A request
            // of 0, 8 or any other number falls to default and throws.
            switch (i10 - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // The schema request passes an empty field array, which matches the class
                    // having no instance fields.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
                case 3:
                    return new RouteInfo();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cn_2<RouteInfo> protoType = PARSER;
                    if (protoType == null) {
                        // PARSER is read again under the class lock, so threads that race on first
                        // use build a single parser. The volatile read before the lock lets every
                        // later call skip locking.
                        synchronized (RouteInfo.class) {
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

        static {
            RouteInfo routeInfo = new RouteInfo();
            // The field is assigned before the registration call, so DEFAULT_INSTANCE is already
            // non-null while that call runs.
            DEFAULT_INSTANCE = routeInfo;
            ap_2.a(RouteInfo.class, routeInfo);
        }


        public static final class Builder extends ap_2.b_2<RouteInfo, Builder> implements cf_2 {
            public Builder() {
                super(RouteInfo.DEFAULT_INSTANCE);
            }
        }
    }
}
