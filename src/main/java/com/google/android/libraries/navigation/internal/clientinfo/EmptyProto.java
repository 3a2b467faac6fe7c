/*
 * Defines a message with no fields for the protobuf lite runtime, with a builder and a lazily
 * created parser. Callers share DEFAULT_INSTANCE, which is registered when the class loads.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EmptyProto extends GeneratedMessageLite<EmptyProto, EmptyProto.EmptyProtoBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<EmptyProto> PARSER;
    public static final EmptyProto DEFAULT_INSTANCE = new EmptyProto();

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyProto.class, DEFAULT_INSTANCE);
    }

    private EmptyProto() {
    }

    // Serves the message runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Always reports 1, and case 1 stores nothing, so every instance reads as
                // initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A zero-length object array, so the message info lists no fields, enum verifiers
                // or nested types.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                // Each call returns a distinct instance; only case 5 returns the shared one.
                return new EmptyProto();
            case 4:
                return new EmptyProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the locked re-read ensures that only one thread builds
                // the parser, and every later call reuses it.
                Parser<EmptyProto> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyProto.class) {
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

    public static final class EmptyProtoBuilder extends GeneratedMessageLite.Builder<EmptyProto, EmptyProtoBuilder> implements MessageLiteOrBuilder {
        public EmptyProtoBuilder() {
            super(EmptyProto.DEFAULT_INSTANCE);
        }
    }
}
