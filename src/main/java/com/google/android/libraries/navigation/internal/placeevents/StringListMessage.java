/*
 * Holds a boolean, an int and a list of String names, and adds two builder methods that append
 * names through the builder. Both methods follow the same sequence: a conditional r() call when
 * this.b.B() is false, then ensureNamesIsMutable on the message, then the append. Each returns the
 * builder so calls can be chained. ensureNamesIsMutable replaces the list with ap_2.a of itself
 * whenever its c() check fails, and both builder methods call it before appending.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import java.util.Objects;

public final class StringListMessage extends ap_2<
        StringListMessage, StringListMessage.StringListMessageBuilder>
        implements cf_2 {
    public static final StringListMessage defaultInstance = new StringListMessage();
    private static volatile cn_2<StringListMessage> parserCache;
    public boolean enabled;
    /**
     * Starts as the shared cr.b value, retyped through raw be_2 to a list of String.
     */
    public be_2<String> names = (be_2<String>) (be_2) cr.b;
    public int revision;

    public static final class StringListMessageBuilder extends
            ap_2.b_2<StringListMessage, StringListMessageBuilder>
            implements cf_2 {
        public StringListMessageBuilder() {
            super(defaultInstance);
        }

        public final StringListMessageBuilder addAllNames(
                Iterable<String> values) {
            // The cast to StringListMessage comes after this conditional call, so the local refers
            // to whatever this.b holds once r() returns.
            if (!(this.b.B())) {
                r();
            }
            StringListMessage message = (StringListMessage) this.b;
            message.ensureNamesIsMutable();
            // Passes the whole Iterable together with the freshly checked list to a_2.a in a
            // single call.
            com.google.android.libraries.navigation.internal.afo.a_2.a(values, message.names);
            return this;
        }

        public final StringListMessageBuilder addName(String value) {
            if (!(this.b.B())) {
                r();
            }
            StringListMessage message = (StringListMessage) this.b;
            // Throws NullPointerException for a null value before ensureNamesIsMutable or add
            // runs, so a failed call leaves names untouched.
            Objects.requireNonNull(value);
            message.ensureNamesIsMutable();
            message.names.add(value);
            return this;
        }
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2<StringListMessage> parser;
        // Codes 1 to 7 select the cases after the shift by one; others throw
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new StringListMessage();
            case 4:
                return new StringListMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The parser is created once under the class lock and then served from the
                // volatile field without locking.
                parser = parserCache;
                if (parser == null) {
                    synchronized (StringListMessage.class) {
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
        ap_2.a(StringListMessage.class, defaultInstance);
    }

    private StringListMessage() {
    }

    /**
     * Rereads the field on each call and replaces names with ap_2.a(tmp) only when c() on the
     * current list returns false; otherwise the list is left in place.
     */
    public final void ensureNamesIsMutable() {
        be_2<String> tmp = this.names;
        if (!(tmp.c())) {
            this.names = ap_2.a(tmp);
        }
    }
}
