/*
 * Defines a lite protocol-buffer message that holds a byte-string, two strings and a
 * ParkingDetails header, plus a builder, a registered default instance and a lazily built parser.
 * The constructor gives the byte-string and both strings empty non-null defaults, leaves the
 * header null and marks the initialization check as not yet cached. The runtime reaches all
 * behaviour through the ordinal-dispatched method, which reads or caches that check and returns
 * schema info, new instances, builders, the default instance or the parser.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class StringPairMessage extends GeneratedMessageLite<StringPairMessage, StringPairMessage.Builder> implements MessageLiteOrBuilder {
    public static final StringPairMessage DEFAULT_INSTANCE;
    private static volatile Parser<StringPairMessage> PARSER = null;
    public int bitField0;
    public ByteString data;
    public ParkingDetails header;
    /**
     * Caches the initialization check. The constructor sets it to 2, a value case 1 never writes,
     * so 0 or 1 means a result has been cached.
     */
    private byte memoizedIsInitialized;
    public String name;
    public String value;

    public static final class Builder extends GeneratedMessageLite.Builder<StringPairMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(StringPairMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    private StringPairMessage() {
        // The defaults are set here rather than in the field declarations, so every instance,
        // including the default one, starts with non-null data, name and value; header alone stays
        // null.
        this.memoizedIsInitialized = 2;
        this.data = ByteString.EMPTY;
        this.name = "";
        this.value = "";
    }

    // Generated-message operations, selected by ordinal.
    @Override
    public final Object a(int i, Object obj) {
        // Ordinals 1 to 7 become cases 0 to 6; for example, ordinal 7 returns the parser.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null argument caches 0, and any other argument caches 1.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // The schema info is built from the default instance and a five-element object
                // array.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built at most once. The class lock is taken only while PARSER is
                // null, and the field is re-read inside the lock.
                Parser<StringPairMessage> protoType = PARSER;
                if (protoType == null) {
                    synchronized (StringPairMessage.class) {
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
