/*
 * Holds the Leg message type, with an int index and a nested GuidanceInfo in details. Unlike the
 * plain message types, Leg extends ap_2.c_2 and keeps a byte of initialization state that the
 * runtime reads and sets through a. The default instance, the builder and the parser made on first
 * use follow the same pattern as the other message types.
 */
package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class Legs {

    public static final class Leg extends ap_2.c_2<Leg, Leg.LegBuilder> {
        private static volatile cn_2<Leg> PARSER;
        public static final Leg DEFAULT_INSTANCE;
        public Guidance.GuidanceInfo details;
        public int index;
        /**
         * Holds 2 until request 2 through a overwrites it with 0 or 1.
         */
        private byte memoizedIsInitialized = 2;

        static {
            Leg leg = new Leg();
            DEFAULT_INSTANCE = leg;
            ap_2.a(Leg.class, leg);
        }

        private Leg() {
        }

        // Handles the message runtime's operations, selected by index.
        @Override
        public final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    // A null obj stores 0 and any other obj stores 1; nothing else writes this
                    // private byte, so once this case has run it never holds 2 again.
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objArr = {"", ""};
                    return a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Leg();
                case 4:
                    return new LegBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The class lock is taken only while PARSER is still null, and the re-read
                    // inside it lets just one thread create the parser.
                    cn_2<Leg> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (Leg.class) {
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

        public static final class LegBuilder extends ap_2.d<Leg, LegBuilder> {
            public LegBuilder() {
                super(Leg.DEFAULT_INSTANCE);
            }
        }
    }
}
