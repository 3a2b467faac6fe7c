/*
 * Groups a nested protobuf-lite message, Label, that holds one String in text_ next to bitField0_.
 * The outer class has no members of its own. The library reaches Label through dynamicMethod,
 * which returns its default instance, new instances, builders, a schema from a two-element array,
 * or a parser created on first request. Label's static block must set DEFAULT_INSTANCE before a
 * Builder is constructed.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Wrappers {

    public static final class Label extends GeneratedMessageLite<Label, Label.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Label> PARSER;
        public static final Label DEFAULT_INSTANCE;
        public int bitField0_;
        /**
         * Initialized at declaration, so every instance, the default included, starts with a
         * non-null string.
         */
        public String text_ = "";

        public static final class Builder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.Builder<Label, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Label.DEFAULT_INSTANCE);
            }
        }

        private Label() {
        }

        @Override
        public final Object dynamicMethod(int method, Object obj) {
            // Codes start at 1: code 5 gives a Builder and code 7 the parser. Other values throw.
            switch (method - 1) {
                case 0:
                    // Returns 1 on every call, and case 1 discards its argument, so Label keeps no
                    // initialization cache.
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new Label();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The parser is created once under Label's class lock. Later calls skip the
                    // lock because the field is already set.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Label.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Label defaultInstance = new Label();
            DEFAULT_INSTANCE = defaultInstance;
            // Registers Label's default instance by class with the library.
            GeneratedMessageLite.registerDefaultInstance(Label.class, defaultInstance);
        }
    }
}
