/*
 * Defines a lite protocol-buffer message whose one object field is a ParkingDetails header, along
 * with its builder, a registered default instance and a lazily built parser. The runtime reaches
 * every operation through the ordinal-dispatched method: reading and caching the initialization
 * check, schema info, new instances, builders, the default instance and the parser. The static
 * block runs at class load, before any builder can be made, because each builder starts from the
 * default instance.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class HeaderedMessage extends GeneratedMessageLite<HeaderedMessage, HeaderedMessage.Builder> implements MessageLiteOrBuilder {
    public static final HeaderedMessage DEFAULT_INSTANCE;
    private static volatile Parser<HeaderedMessage> PARSER;
    public int bitField0;
    /**
     * Stays null until a value is assigned, including on the default instance.
     */
    public ParkingDetails header;
    /**
     * 2 is a value that case 1 never stores, so it marks the check as not yet cached.
     */
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends GeneratedMessageLite.Builder<HeaderedMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(HeaderedMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        HeaderedMessage headeredMessage = new HeaderedMessage();
        DEFAULT_INSTANCE = headeredMessage;
        registerDefaultInstance(HeaderedMessage.class, headeredMessage);
    }

    private HeaderedMessage() {
    }

    // Generated-message operations, selected by ordinal.
    @Override
    public final Object a(int i, Object obj) {
        // Ordinal minus one picks the case. For example, ordinal 1 reads the cached check, ordinal
        // 2 stores it, and ordinal 7 returns the parser.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 0 for a null argument and 1 for any other argument.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new HeaderedMessage();
            case 4:
                return new Builder();
            case 5:
                // This is the shared default instance. Builders start from it, so it must not be
                // mutated.
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking. Because PARSER is
                // volatile, a parser built by one thread is seen by the others without taking the
                // lock.
                Parser<HeaderedMessage> protoType = PARSER;
                if (protoType == null) {
                    synchronized (HeaderedMessage.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
