/*
 * Defines a lite protocol-buffer message that holds a single ParkingDetails header, plus a
 * builder, a default instance registered at class load and a parser created on first request.
 * Every operation the runtime needs passes through one method keyed by ordinal: the cached
 * initialization check, schema info, new instances, builders, the default instance and the parser.
 * The default instance is built in the static block, so it exists before any builder or dispatch
 * call reads it.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class IdentifiedMessage extends GeneratedMessageLite<IdentifiedMessage, IdentifiedMessage.Builder> implements MessageLiteOrBuilder {
    public static final IdentifiedMessage DEFAULT_INSTANCE;
    private static volatile Parser<IdentifiedMessage> PARSER;
    public int bitField0;
    /**
     * Null on new instances and on the default instance until something assigns it.
     */
    public ParkingDetails header;
    /**
     * Initialized to 2, which case 1 never writes, so it can be told apart from a cached 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends GeneratedMessageLite.Builder<IdentifiedMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IdentifiedMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        IdentifiedMessage identifiedMessage = new IdentifiedMessage();
        DEFAULT_INSTANCE = identifiedMessage;
        registerDefaultInstance(IdentifiedMessage.class, identifiedMessage);
    }

    private IdentifiedMessage() {
    }

    // Generated-message operations, selected by ordinal.
    @Override
    public final Object a(int i, Object obj) {
        // Ordinals run from 1 to 7 and map to cases 0 to 6; for example, ordinal 4 gives case 3, a
        // fresh instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // The argument is tested only for null: null caches 0, and anything else caches 1.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new IdentifiedMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The null check is repeated inside the synchronized block, so when two threads
                // race, only the first one creates the parser.
                Parser<IdentifiedMessage> protoType = PARSER;
                if (protoType == null) {
                    synchronized (IdentifiedMessage.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                // Ordinals below 1 or above 7 are rejected.
                throw new UnsupportedOperationException();
        }
    }
}
