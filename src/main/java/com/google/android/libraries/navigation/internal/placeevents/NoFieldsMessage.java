/*
 * Defines a message type without fields, driven entirely by the selector method a(int, Object).
 * For a given code, that method returns a constant flag, the result of a(...) on the default
 * instance, a new instance, a new builder, the shared default instance or a parser created on
 * first request and reused afterwards. The default instance is created during class initialization
 * and then passed to ap_2.a, and the builder starts from it.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class NoFieldsMessage extends ap_2<
        NoFieldsMessage, NoFieldsMessage.NoFieldsMessageBuilder>
        implements cf_2 {
    public static final NoFieldsMessage defaultInstance = new NoFieldsMessage();
    private static volatile cn_2<NoFieldsMessage> parserCache;

    public static final class NoFieldsMessageBuilder extends
            ap_2.b_2<NoFieldsMessage, NoFieldsMessageBuilder>
            implements cf_2 {
        public NoFieldsMessageBuilder() {
            super(defaultInstance);
        }
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2<NoFieldsMessage> parser;
        // Subtracting one maps codes 1 to 7 onto the cases; for instance code 4 reaches case 3,
        // and unknown codes throw UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(defaultInstance, "", new Object[0]);
            case 3:
                return new NoFieldsMessage();
            case 4:
                return new NoFieldsMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Volatile read into a local plus a second check under the lock means concurrent
                // callers never build two parsers.
                parser = parserCache;
                if (parser == null) {
                    synchronized (NoFieldsMessage.class) {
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

    static {
        // Executes after the default instance field is set, since static initialization follows
        // source order.
        ap_2.a(NoFieldsMessage.class, defaultInstance);
    }

    /**
     * Private, so the only instances are the static default and those made by case 3.
     */
    private NoFieldsMessage() {
    }
}
