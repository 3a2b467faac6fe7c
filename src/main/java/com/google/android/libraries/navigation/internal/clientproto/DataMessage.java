/*
 * Defines a lite protocol-buffer message that carries a byte-string payload, together with its
 * builder, a shared default instance and a lazily created parser. The static block builds and
 * registers the default instance at class load, and both the builder and the dispatch method read
 * it. The runtime reaches every operation through the single ordinal-dispatched method.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class DataMessage extends GeneratedMessageLite<DataMessage, DataMessage.Builder> implements MessageLiteOrBuilder {
    public static final DataMessage DEFAULT_INSTANCE;
    private static volatile Parser<DataMessage> PARSER;
    public int bitField0;
    /**
     * Starts as the shared empty ByteString rather than null, so an unset message yields zero
     * bytes.
     */
    public ByteString data = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<DataMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // The builder starts from the default instance, so building without setting anything
            // gives a message equal to the default.
            super(DataMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        registerDefaultInstance(DataMessage.class, dataMessage);
    }

    private DataMessage() {
    }

    // Generated-message operations, selected by ordinal.
    @Override
    public final Object a(int i, Object obj) {
        // Ordinals start at 1, so subtracting one maps them onto cases 0 to 6; for example,
        // ordinal 7 lands in case 6 and returns the parser.
        switch (i - 1) {
            case 0:
                // Always reports the message as initialized, so there is nothing to cache and case
                // 1 ignores its argument.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DataMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read lets later calls skip the lock. The second read inside the
                // lock stops two threads that both saw null from each installing their own parser.
                Parser<DataMessage> protoType = PARSER;
                if (protoType == null) {
                    synchronized (DataMessage.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                // Any ordinal outside 1 to 7 ends here.
                throw new UnsupportedOperationException();
        }
    }
}
