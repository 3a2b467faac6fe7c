/*
 * Declares Timing, a message holding an EmptyMessage clock, long start and end times and an int
 * sequence. RouteSegment2 uses it twice. The static block creates and registers the default
 * instance that each Builder starts from. a(int, Object) dispatches numbered runtime requests for
 * the flag, the schema, new objects and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.ace;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.messages.EmptyMessage;

public final class TimingProto {

    public static final class Timing extends ap_2<Timing, Timing.Builder> implements cf_2 {
        public EmptyMessage clock;
        /**
         * Nothing in the class ties endTime to startTime, so an end earlier than the start is
         * stored as given. Both start at 0L.
         */
        public long endTime;
        public int sequence;
        public long startTime;
        public static final Timing DEFAULT_INSTANCE;
        private static volatile cn_2<Timing> PARSER;
        /**
         * Reads as 2 through operation 1 until operation 2 stores 0 or 1.
         */
        private byte memoizedIsInitialized = 2;

        private Timing() {
        }

        // Runtime hooks selected by operation number: initialization flag, schema, instances and parser.
        @Override // com.google.android.libraries.navigation.internal.afo.ap_2
        public final Object a(int i10, Object obj) {
            // Operations are numbered from 1, so the switch subtracts 1. Values outside 1 to 7
            // throw.
            switch (i10 - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // The field array has four entries, matching the declared instance fields
                    // clock, endTime, sequence and startTime.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3:
                    return new Timing();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cn_2<Timing> protoType = PARSER;
                    if (protoType == null) {
                        // The class lock plus the second read of PARSER let only the first caller
                        // create the parser, while the volatile field lets later callers see it
                        // without locking.
                        synchronized (Timing.class) {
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
            Timing timing = new Timing();
            // The field is assigned before the registration call, so DEFAULT_INSTANCE is already
            // non-null when ap_2.a receives the instance.
            DEFAULT_INSTANCE = timing;
            ap_2.a(Timing.class, timing);
        }

        public static final class Builder extends ap_2.b_2<Timing, Builder> implements cf_2 {
            public Builder() {
                super(Timing.DEFAULT_INSTANCE);
            }
        }
    }
}
