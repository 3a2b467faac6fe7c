/*
 * Defines a protobuf-lite message with no fields and no cached initialization state. The library
 * reaches it through dynamicMethod. That method returns the shared default instance, a new
 * instance, a builder, a schema with no entries, or a parser built once and reused. The static
 * block must publish DEFAULT_INSTANCE before a Builder is created, since the Builder copies from
 * it.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EmptyRequest extends GeneratedMessageLite<EmptyRequest, EmptyRequest.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<EmptyRequest> PARSER;
    public static final EmptyRequest DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(EmptyRequest.DEFAULT_INSTANCE);
        }
    }

    private EmptyRequest() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // The codes are 1-based, so code 3 lands in case 2 and builds the schema. Codes outside 1
        // to 7 reach default and throw.
        switch (method - 1) {
            case 0:
                // No memo field exists here: this case answers 1 on every call, and case 1 throws
                // away what it is given.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field once into a local avoids a second volatile read on
                // the fast path. The locked re-check ensures only one parser is ever stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyRequest.class) {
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
        EmptyRequest defaultInstance = new EmptyRequest();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration ties the class to its default instance so the library can find it without
        // reflection on the constructor.
        GeneratedMessageLite.registerDefaultInstance(EmptyRequest.class, defaultInstance);
    }
}
