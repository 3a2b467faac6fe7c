/*
 * Declares Flag, a message class with no instance fields, in the same pattern as the other message
 * classes here. The static block creates and registers the single default instance that the
 * Builder copies from. The a(int, Object) dispatcher hands the runtime the initialization flag,
 * the schema, new objects and one lazily created parser.
 */
package com.google.android.libraries.navigation.internal.ace;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class FlagProto {

    public static final class Flag extends ap_2<Flag, Flag.Builder> implements cf_2 {
        public static final Flag DEFAULT_INSTANCE;
        private static volatile cn_2<Flag> PARSER;
        /**
         * The starting value 2 survives until operation 2 stores 0 for a null argument or 1 for
         * any other argument.
         */
        private byte memoizedIsInitialized = 2;

        private Flag() {
        }

        // Runtime hooks selected by operation number: initialization flag, schema, instances and parser.
        @Override // com.google.android.libraries.navigation.internal.afo.ap_2
        public final Object a(int i10, Object obj) {
            // Shifting by one turns operation 1 into case 0. Any number outside 1 to 7 reaches
            // default and raises UnsupportedOperationException.
            switch (i10 - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
                case 3:
                    return new Flag();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cn_2<Flag> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (Flag.class) {
                            protoType = PARSER;
                            if (protoType == null) {
                                // Built only when both the unlocked and the locked reads see null.
                                // After that, every caller gets this same object.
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
            Flag flag = new Flag();
            // DEFAULT_INSTANCE is set before the registration call, so the instance is reachable
            // through the field during that call.
            DEFAULT_INSTANCE = flag;
            ap_2.a(Flag.class, flag);
        }

        public static final class Builder extends ap_2.b_2<Flag, Builder> implements cf_2 {
            public Builder() {
                super(Flag.DEFAULT_INSTANCE);
            }
        }
    }
}
