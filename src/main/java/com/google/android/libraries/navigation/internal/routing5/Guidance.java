/*
 * Holds the GuidanceInfo message type, which carries an int priority and a hint object whose type
 * comes from another package. Its static block builds and registers the one default instance that
 * its builders start from. Its a method answers the runtime's indexed requests with constants, new
 * objects, that instance or a parser created on first demand.
 */
package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class Guidance {

    public static final class GuidanceInfo extends ap_2<GuidanceInfo, GuidanceInfo.GuidanceInfoBuilder> implements cf_2 {
        private static volatile cn_2<GuidanceInfo> PARSER;
        public static final GuidanceInfo DEFAULT_INSTANCE;
        public int priority;
        public com.google.android.libraries.navigation.internal.afu.b_2.d hint;

        static {
            GuidanceInfo guidanceInfo = new GuidanceInfo();
            DEFAULT_INSTANCE = guidanceInfo;
            ap_2.a(GuidanceInfo.class, guidanceInfo);
        }

        // Handles the message runtime's operations, selected by index.
        @Override
        public final Object a(int i, Object obj) {
            // Subtracting 1 maps request 1 to case 0 and request 7 to case 6; any other value,
            // zero included, throws UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    // No initialization state is stored here, so request 1 always yields 1 and
                    // request 2 returns null without reading obj.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", ""};
                    return a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new GuidanceInfo();
                case 4:
                    return new GuidanceInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // PARSER is volatile and read once; the re-read under the lock stops two
                    // threads that both saw null from each creating a parser.
                    cn_2<GuidanceInfo> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (GuidanceInfo.class) {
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

        private GuidanceInfo() {
        }

        public static final class GuidanceInfoBuilder extends ap_2.b_2<GuidanceInfo, GuidanceInfoBuilder> implements cf_2 {
            public GuidanceInfoBuilder() {
                super(GuidanceInfo.DEFAULT_INSTANCE);
            }
        }
    }
}
