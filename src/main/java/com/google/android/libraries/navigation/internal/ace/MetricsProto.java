/*
 * Declares Metrics, a message holding an int count and a double weight as public mutable fields.
 * On each new object and on the default instance these start at 0 and 0.0. The static block
 * registers the default instance, the Builder is seeded from it, and a(int, Object) serves the
 * runtime's numbered requests, including a parser created once on first use.
 */
package com.google.android.libraries.navigation.internal.ace;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class MetricsProto {

    public static final class Metrics extends ap_2<Metrics, Metrics.Builder> implements cf_2 {
        /**
         * Public and directly writable, with no range check anywhere in the class, so a negative
         * value is stored as given.
         */
        public int count;
        public double weight;
        public static final Metrics DEFAULT_INSTANCE;
        private static volatile cn_2<Metrics> PARSER;
        /**
         * 2 marks the flag as not yet set. Operation 2 overwrites it with 0 or 1 depending on
         * whether its argument is null.
         */
        private byte memoizedIsInitialized = 2;

        private Metrics() {
        }

        // Runtime hooks selected by operation number: initialization flag, schema, instances and parser.
        @Override // com.google.android.libraries.navigation.internal.afo.ap_2
        public final Object a(int i10, Object obj) {
            switch (i10 - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // The field array has two entries, the same as the number of declared instance
                    // fields, count and weight.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new Metrics();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cn_2<Metrics> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (Metrics.class) {
                            protoType = PARSER;
                            // The second null check inside the lock keeps a thread that waited on
                            // the lock from replacing a parser another thread already published.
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
            Metrics metrics = new Metrics();
            // DEFAULT_INSTANCE is assigned first, so the field is non-null while ap_2.a registers
            // the instance.
            DEFAULT_INSTANCE = metrics;
            ap_2.a(Metrics.class, metrics);
        }

        public static final class Builder extends ap_2.b_2<Metrics, Builder> implements cf_2 {
            public Builder() {
                super(Metrics.DEFAULT_INSTANCE);
            }
        }
    }
}
