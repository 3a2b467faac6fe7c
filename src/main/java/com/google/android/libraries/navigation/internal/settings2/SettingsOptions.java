/*
 * Holds the Settings2 message type, with an enabled flag, a long timestamp, two strings and an int
 * mode. One default instance is built and registered when the class loads, and its builders start
 * from it. Its a method answers the runtime's indexed requests with constants, new instances, that
 * default instance or a parser built on first use.
 */
package com.google.android.libraries.navigation.internal.settings2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class SettingsOptions {

    public static final class Settings2 extends ap_2<Settings2, Settings2.SettingsBuilder> implements cf_2 {
        private static volatile cn_2<Settings2> PARSER;
        public static final Settings2 DEFAULT_INSTANCE;
        public boolean enabled;
        public long timestamp;
        public String name = "";
        /**
         * Set explicitly to 0, the same value an int field gets by default.
         */
        public int mode = 0;
        public String label = "";

        static {
            Settings2 settings2 = new Settings2();
            DEFAULT_INSTANCE = settings2;
            ap_2.a(Settings2.class, settings2);
        }

        private Settings2() {
        }

        // Handles the message runtime's operations, selected by index.
        @Override
        public final Object a(int i, Object obj) {
            // Request n maps to case n - 1, so requests 1 through 7 are handled and any other
            // value throws UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    // Returns a fixed 1 because this type has no memoized byte, unlike Leg or
                    // Route; request 2 likewise ignores obj.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", "", "", ""};
                    return a(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Settings2();
                case 4:
                    return new SettingsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The double-checked creation keeps PARSER to a single instance, and the
                    // volatile write makes it visible to threads that skip the lock.
                    cn_2<Settings2> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (Settings2.class) {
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

        public static final class SettingsBuilder extends ap_2.b_2<Settings2, SettingsBuilder> implements cf_2 {
            public SettingsBuilder() {
                super(Settings2.DEFAULT_INSTANCE);
            }
        }
    }
}
