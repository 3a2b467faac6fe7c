/*
 * Defines a message with one String-to-String map field, reached through the same selector method,
 * a(int, Object), as the other message types. Code 3 passes the default instance and the map's bw
 * entry object, held in StringMapDefaults, to a(...). Other codes return a constant flag, new
 * instances or builders, the default instance, or a parser cached after first creation.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class StringMapMessage
        extends ap_2<StringMapMessage, StringMapMessage.StringMapMessageBuilder>
        implements cf_2 {
    public static final StringMapMessage defaultInstance = new StringMapMessage();
    private static volatile cn_2<StringMapMessage> parserCache;
    /**
     * Starts as the shared by.a map, retyped to String keys and values.
     */
    public by<String, String> entries = (by<String, String>) by.a;

    public static final class StringMapMessageBuilder
            extends ap_2.b_2<StringMapMessage, StringMapMessageBuilder>
            implements cf_2 {
        public StringMapMessageBuilder() {
            super(StringMapMessage.defaultInstance);
        }

    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2<StringMapMessage> parser;
        // Shifting by one maps codes 1 to 7 onto cases 0 to 6; anything else throws
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // First use of this case initializes the StringMapDefaults holder, not the loading
                // of this class.
                return a(defaultInstance, "", new Object[]{"", StringMapDefaults.defaultEntry});
            case 3:
                return new StringMapMessage();
            case 4:
                return new StringMapMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                parser = parserCache;
                // The volatile field is checked without the lock first, so after the parser exists
                // no caller synchronizes.
                if (parser == null) {
                    synchronized (StringMapMessage.class) {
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

    private StringMapMessage() {
    }

    public static final class StringMapDefaults {
        /**
         * Kept in a separate holder class so the entry object is built lazily, on the first read
         * from code 3.
         */
        public static final bw<String, String> defaultEntry = bw.a(eh_2.STRING, "", eh_2.STRING, "");
    }

    static {
        // Placed after the field initializers, so defaultInstance is already assigned when ap_2.a
        // receives it.
        ap_2.a(StringMapMessage.class, defaultInstance);
    }
}
