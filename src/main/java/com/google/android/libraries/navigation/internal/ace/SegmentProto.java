/*
 * Declares Segment, a message with an EmptyMessage geometry and int fields for lane count, segment
 * id and speed limit. Route uses it for its origin and destination. A static block builds and
 * registers the default instance. The Builder is seeded from that default, and a(int, Object)
 * answers the runtime's numbered requests, building one parser lazily behind a class-level lock.
 */
package com.google.android.libraries.navigation.internal.ace;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.messages.EmptyMessage;

public final class SegmentProto {

    public static final class Segment extends ap_2<Segment, Segment.Builder> implements cf_2 {
        /**
         * A reference that is null on new objects. The int fields below start at 0, so a 0 here
         * cannot be told apart from a value that was never set.
         */
        public EmptyMessage geometry;
        public int laneCount;
        public int segmentId;
        public int speedLimit;
        public static final Segment DEFAULT_INSTANCE;
        private static volatile cn_2<Segment> PARSER;
        /**
         * 2 means the flag is unset. Operation 2 replaces it with 0 for a null argument and 1
         * otherwise.
         */
        private byte memoizedIsInitialized = 2;

        private Segment() {
        }

        // Runtime hooks selected by operation number: initialization flag, schema, instances and parser.
        @Override // com.google.android.libraries.navigation.internal.afo.ap_2
        public final Object a(int i10, Object obj) {
            // Maps operation numbers 1 to 7 onto cases 0 to 6. Any other number throws
            // UnsupportedOperationException.
            switch (i10 - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // The field array has four entries, one for each of geometry, laneCount,
                    // segmentId and speedLimit.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3:
                    return new Segment();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cn_2<Segment> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (Segment.class) {
                            protoType = PARSER;
                            // Checked a second time while holding Segment.class, so a thread that
                            // waited on the lock reuses the parser the first thread stored.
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
            Segment segment = new Segment();
            // Assigned before ap_2.a runs, so DEFAULT_INSTANCE is visible during registration and
            // to every Builder built afterwards.
            DEFAULT_INSTANCE = segment;
            ap_2.a(Segment.class, segment);
        }

        public static final class Builder extends ap_2.b_2<Segment, Builder> implements cf_2 {
            public Builder() {
                super(Segment.DEFAULT_INSTANCE);
            }
        }
    }
}
