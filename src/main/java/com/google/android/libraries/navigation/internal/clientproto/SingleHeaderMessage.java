/*
 * Defines a lite protocol-buffer message with one ParkingDetails header field, plus its builder, a
 * registered default instance and a lazily built parser. All behaviour the runtime uses is reached
 * through the ordinal-dispatched method, which reads or caches the initialization check and
 * returns schema info, a fresh instance, a builder, the default instance or the parser. The static
 * block creates and registers the default instance before any builder, which starts from it, can
 * be made.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SingleHeaderMessage extends GeneratedMessageLite<SingleHeaderMessage, SingleHeaderMessage.Builder> implements MessageLiteOrBuilder {
    public static final SingleHeaderMessage DEFAULT_INSTANCE;
    private static volatile Parser<SingleHeaderMessage> PARSER;
    public int bitField0;
    /**
     * Null until assigned, including on the shared default instance.
     */
    public ParkingDetails header;
    /**
     * Starts at 2, a value case 1 never stores, so a cached result is always either 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends GeneratedMessageLite.Builder<SingleHeaderMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // A new builder starts from the default instance, so building it unchanged gives a
            // message equal to the default.
            super(SingleHeaderMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        SingleHeaderMessage singleHeaderMessage = new SingleHeaderMessage();
        DEFAULT_INSTANCE = singleHeaderMessage;
        registerDefaultInstance(SingleHeaderMessage.class, singleHeaderMessage);
    }

    private SingleHeaderMessage() {
    }

    // Generated-message operations, selected by ordinal.
    @Override
    public final Object a(int i, Object obj) {
        // Subtracting one turns ordinals 1 to 7 into cases 0 to 6; for example, ordinal 6 gives
        // case 5, the default instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Only nullness of the argument matters: null caches 0, and anything else caches
                // 1.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SingleHeaderMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking ensures that one parser is built even under concurrent
                // first calls.
                Parser<SingleHeaderMessage> protoType = PARSER;
                if (protoType == null) {
                    synchronized (SingleHeaderMessage.class) {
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
