/*
 * Defines a protobuf-lite message holding a StatusDetail in detail_, with bitField0_ and no
 * initialization cache. The library uses it only through dynamicMethod. That method returns the
 * default instance, new instances, builders, a two-element schema description, or a parser built
 * on first request and shared after. The static block publishes DEFAULT_INSTANCE, and each Builder
 * depends on it being set.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.status.StatusDetail;

public final class StatusInfo extends GeneratedMessageLite<StatusInfo, StatusInfo.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<StatusInfo> PARSER;
    public static final StatusInfo DEFAULT_INSTANCE;
    public int bitField0_;
    /**
     * Null on new instances, since the constructor is empty.
     */
    public StatusDetail detail_;

    public static final class Builder extends GeneratedMessageLite.Builder<StatusInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(StatusInfo.DEFAULT_INSTANCE);
        }
    }

    private StatusInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Subtracting 1 maps codes 1 to 7 onto the cases. For example, code 4 returns a new empty
        // StatusInfo, and code 0 throws.
        switch (method - 1) {
            case 0:
                // No memo field here: this case returns 1 every time, and case 1 returns null
                // without storing anything.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new StatusInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Taking a local copy means one volatile read on the fast path. The locked
                // re-check guarantees a single stored parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StatusInfo.class) {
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
        StatusInfo defaultInstance = new StatusInfo();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers this default instance by class so the library can find it.
        GeneratedMessageLite.registerDefaultInstance(StatusInfo.class, defaultInstance);
    }
}
