/*
 * Defines a protobuf-lite message with one SegmentData in data_, bitField0_, and a cached
 * initialization flag. dynamicMethod is the library's only way in. It yields the registered
 * default instance, new instances, builders, a schema built from a two-element array, or a parser
 * created once. The static block must assign DEFAULT_INSTANCE before a Builder is made, because
 * the Builder constructor reads it.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SegmentInfo extends GeneratedMessageLite<SegmentInfo, SegmentInfo.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<SegmentInfo> PARSER;
    public static final SegmentInfo DEFAULT_INSTANCE;
    public int bitField0_;
    /**
     * Null on new instances, because the constructor sets only the flag.
     */
    public SegmentData data_;
    private byte memoizedIsInitialized;

    public static final class Builder extends GeneratedMessageLite.Builder<SegmentInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SegmentInfo.DEFAULT_INSTANCE);
        }
    }

    private SegmentInfo() {
        // Begins at 2 so the first query finds nothing cached; case 1 stores 0 or 1 afterwards.
        this.memoizedIsInitialized = (byte) 2;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Codes are offset by one, so code 6 gives the default instance. Codes outside 1 to 7
        // throw UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 1 when the argument is non-null and 0 when it is null.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SegmentInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read returns quickly once a parser is stored. The second read
                // inside the lock keeps racing threads from creating two.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SegmentInfo.class) {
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
        SegmentInfo defaultInstance = new SegmentInfo();
        DEFAULT_INSTANCE = defaultInstance;
        // Makes the default instance reachable by class from the library.
        GeneratedMessageLite.registerDefaultInstance(SegmentInfo.class, defaultInstance);
    }
}
