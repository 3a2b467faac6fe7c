/*
 * Defines an empty protobuf-lite message with no fields and no cached state. dynamicMethod is the
 * single entry point the library calls; it gives back the default instance, new instances,
 * builders, a schema with no entries, or a lazily created shared parser. Because the Builder
 * constructor reads DEFAULT_INSTANCE, the static block has to complete first.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EmptyResponse extends GeneratedMessageLite<EmptyResponse, EmptyResponse.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<EmptyResponse> PARSER;
    public static final EmptyResponse DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyResponse, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(EmptyResponse.DEFAULT_INSTANCE);
        }
    }

    private EmptyResponse() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Subtracting 1 maps codes 1 to 7 onto cases 0 to 6. For example, code 5 gives a new
        // Builder and code 6 the default instance.
        switch (method - 1) {
            case 0:
                // Reports 1 every time, and the set request in case 1 is ignored, so instances
                // carry no initialization cache.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // On the first request, threads that find null serialize on the class lock. Only
                // the first of them creates the parser; the rest reuse it.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyResponse.class) {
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
        EmptyResponse defaultInstance = new EmptyResponse();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration makes this default instance available by class to the library's generic
        // code.
        GeneratedMessageLite.registerDefaultInstance(EmptyResponse.class, defaultInstance);
    }
}
