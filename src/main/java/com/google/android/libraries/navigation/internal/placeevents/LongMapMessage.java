/*
 * Defines a two-level map message: the outer type maps Long keys to nested entry messages, and
 * each nested entry message maps String keys to String values. Each level has its own default
 * instance, cached parser, builder and selector method a(int, Object). Each level also has a
 * holder class whose bw entry object that level's code 3 passes to a(...). The outer holder's
 * entry refers to the nested type's default instance, so building it requires the nested class to
 * be initialized first.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class LongMapMessage
        extends ap_2<LongMapMessage, LongMapMessage.LongMapMessageBuilder>
        implements cf_2 {
    public static final LongMapMessage defaultInstance = new LongMapMessage();
    private static volatile cn_2<LongMapMessage> parserCache;
    /**
     * Starts as the shared by.a map; the cast only retypes it to Long keys and entry-message
     * values.
     */
    public by<Long, LongMapEntryMessage> entries = (by<Long, LongMapEntryMessage>) by.a;

    public static final class LongMapMessageBuilder
            extends ap_2.b_2<LongMapMessage, LongMapMessageBuilder>
            implements cf_2 {
        public LongMapMessageBuilder() {
            // Names the outer default instance explicitly, since the nested entry class declares a
            // field with the same name.
            super(LongMapMessage.defaultInstance);
        }

    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2<LongMapMessage> parser;
        // Codes run 1 to 7 after the shift by one; anything else throws
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Reading LongMapDefaults here initializes that holder on the first code-3 call
                // rather than when this class loads, and the holder in turn needs
                // LongMapEntryMessage.defaultInstance to exist.
                return a(defaultInstance, "", new Object[]{"", LongMapDefaults.defaultEntry});
            case 3:
                return new LongMapMessage();
            case 4:
                return new LongMapMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                parser = parserCache;
                // Double-checked locking on the outer class guards only the outer parser field.
                if (parser == null) {
                    synchronized (LongMapMessage.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private LongMapMessage() {
    }

    public static final class LongMapEntryMessage
            extends ap_2<LongMapEntryMessage, LongMapEntryMessage.LongMapEntryMessageBuilder>
            implements cf_2 {
        public static final LongMapEntryMessage defaultInstance = new LongMapEntryMessage();
        private static volatile cn_2<LongMapEntryMessage> parserCache;
        /**
         * Inner String-to-String map, starting from the same shared by.a value as the outer map.
         */
        public by<String, String> entries = (by<String, String>) by.a;

        public static final class LongMapEntryMessageBuilder
                extends ap_2.b_2<LongMapEntryMessage, LongMapEntryMessageBuilder>
                implements cf_2 {
            public LongMapEntryMessageBuilder() {
                // Qualified to the nested class's own default instance, which is the one this
                // builder works from.
                super(LongMapEntryMessage.defaultInstance);
            }

        }

        @Override
        public final Object a(int i, Object obj) {
            cn_2<LongMapEntryMessage> parser;
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Inside this nested class the unqualified defaultInstance is its own field,
                    // which shadows the outer one, so this and the later cases refer to the entry
                    // type.
                    return a(defaultInstance, "", new Object[]{"", StringMapEntryDefaults.defaultEntry});
                case 3:
                    return new LongMapEntryMessage();
                case 4:
                    return new LongMapEntryMessageBuilder();
                case 5:
                    return defaultInstance;
                case 6:
                    parser = parserCache;
                    if (parser == null) {
                        // Locks on the nested class, so its parser cache is guarded separately
                        // from the outer one.
                        synchronized (LongMapEntryMessage.class) {
                            parser = parserCache;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                parserCache = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private LongMapEntryMessage() {
        }

        public static final class StringMapEntryDefaults {
            /**
             * Kept in its own holder class, so the entry object is built only when the nested
             * code-3 path first reads it.
             */
            public static final bw<String, String> defaultEntry =
                    bw.a(eh_2.STRING, "", eh_2.STRING, "");
        }

        static {
            // Runs after the nested defaultInstance field above is assigned, because static
            // initializers run in source order.
            ap_2.a(LongMapEntryMessage.class, defaultInstance);
        }
    }

    public static final class LongMapDefaults {
        /**
         * Built from LongMapEntryMessage.defaultInstance, so reading this field triggers the
         * nested class's initialization if it has not already happened.
         */
        public static final bw<Long, LongMapMessage.LongMapEntryMessage> defaultEntry = bw.a(
                eh_2.INT64, Long.valueOf(0L), eh_2.MESSAGE,
                LongMapMessage.LongMapEntryMessage.defaultInstance);
    }

    static {
        // Registers the outer default instance once the outer class's static fields are set.
        ap_2.a(LongMapMessage.class, defaultInstance);
    }
}
