/*
 * Defines a message type with no fields: a single shared default instance, a builder seeded from
 * it, and one dispatch method a(int, Object) that returns a flag, a new instance, a builder, the
 * default or a lazily created parser, depending on the operation number. The static block builds
 * the default instance when the class is first initialised, before the builder or the parser can
 * read it.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class EmptyMessage2 extends ap_2<EmptyMessage2, EmptyMessage2.EmptyMessageBuilder> implements cf_2 {
    private static volatile cn_2<EmptyMessage2> parser;
    public static final EmptyMessage2 defaultInstance;

    // Generated-message operations, selected by operation index.
    @Override
    public final Object a(final int n, final Object o) {
        // Operation numbers start at 1, so a(7, o) reaches case 6, while 0 or anything above 7
        // falls to the default and throws UnsupportedOperationException.
        switch (n - 1) {
            case 0:
                // Returns the constant 1 on every call, because this type keeps no per-instance
                // byte.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(defaultInstance, "", new Object[0]);
            case 3:
                return new EmptyMessage2();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked lazy creation: the volatile read skips the lock once a parser
                // exists, and the re-read under the class lock stops two threads from each storing
                // their own parser.
                cn_2<EmptyMessage2> parser = EmptyMessage2.parser;
                if (parser == null) {
                    synchronized (EmptyMessage2.class) {
                        parser = EmptyMessage2.parser;
                        if (parser == null) {
                            parser = new a_2<>(defaultInstance);
                            EmptyMessage2.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        defaultInstance = new EmptyMessage2();
        ap_2.a(EmptyMessage2.defaultInstance.getClass(), EmptyMessage2.defaultInstance);
    }

    public static final class EmptyMessageBuilder extends ap_2.b_2<EmptyMessage2, EmptyMessageBuilder> implements cf_2 {
        public EmptyMessageBuilder() {
            super(defaultInstance);
        }
    }

    private EmptyMessage2() {
    }
}
