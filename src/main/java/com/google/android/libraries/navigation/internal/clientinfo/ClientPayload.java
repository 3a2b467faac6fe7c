/*
 * Defines the ClientPayload message, which holds a PayloadData and an int count, for the protobuf
 * lite runtime. dynamicMethod answers the runtime's requests. Unlike ClientInfo, which always
 * reports itself initialized, it keeps a memoized initialization byte that case 1 writes and case
 * 0 reads back.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ClientPayload extends GeneratedMessageLite<ClientPayload, ClientPayload.ClientPayloadBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<ClientPayload> PARSER;
    public static final ClientPayload DEFAULT_INSTANCE = new ClientPayload();
    public PayloadData data_;
    public int count_ = 0;
    /**
     * 2 is neither value that case 1 stores, so until case 1 runs, case 0 returns 2 and a caller
     * can tell that no result has been recorded.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientPayload.class, DEFAULT_INSTANCE);
    }

    private ClientPayload() {
    }

    // Serves the message runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        boolean initialized = true;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null arg stores 0 and any other arg stores 1. For example, null sets
                // initialized to false, so true != false holds and 0 is chosen.
                if (arg == null) {
                    initialized = false;
                }
                this.memoizedIsInitialized = (byte) (true != initialized ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClientPayload();
            case 4:
                return new ClientPayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked creation as the other messages: only the first thread past
                // the locked re-read builds the parser.
                Parser<ClientPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientPayload.class) {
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

    public static final class ClientPayloadBuilder extends GeneratedMessageLite.Builder<ClientPayload, ClientPayloadBuilder> implements MessageLiteOrBuilder {
        public ClientPayloadBuilder() {
            super(ClientPayload.DEFAULT_INSTANCE);
        }
    }
}
