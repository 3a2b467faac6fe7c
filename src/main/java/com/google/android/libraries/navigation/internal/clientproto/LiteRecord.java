/*
 * Defines LiteRecord, an extendable message whose Builder is an extendable builder, and which
 * answers the message runtime through numbered dispatch requests for its initialization byte,
 * message info, new instances and builders, the default instance and a parser. The static block
 * registers the single default instance that seeds each Builder and the lazily made parser.
 */
package com.google.android.libraries.navigation.internal.clientproto;

public final class LiteRecord extends com.google.android.libraries.navigation.internal.proto.ProtoMessage.ExtendableMessage<LiteRecord, LiteRecord.Builder> {
    public static final LiteRecord DEFAULT_INSTANCE;
    private static volatile com.google.android.libraries.navigation.internal.proto.ProtoType<LiteRecord> PARSER;
    public int bitField0_;
    public com.google.android.libraries.navigation.internal.content.Content content_;
    /**
     * Starts at 2, a value case 1 never stores, so 2 means case 1 has not run on this instance.
     */
    private byte memoizedIsInitialized = 2;

    // Serves the message runtime's requests; methodToInvoke counts from one.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        // Request 1 maps to case 0; request 6 maps to case 5 and returns the shared default
        // instance.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                return com.google.android.libraries.navigation.internal.proto.ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new LiteRecord();
            case 4:
                return new LiteRecord.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.android.libraries.navigation.internal.proto.ProtoType protoType = PARSER;
                if (protoType == null) {
                    synchronized (LiteRecord.class) {
                        // Re-reads under the lock so a parser stored by another thread meanwhile
                        // is reused rather than replaced.
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.proto.ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                // Any request number other than 1 through 7 throws.
                throw new UnsupportedOperationException();
        }
    }

    static {
        LiteRecord defaultInstance = new LiteRecord();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.proto.ProtoMessage.registerDefaultInstance(LiteRecord.class, defaultInstance);
    }

    private LiteRecord() {
    }

    public static final class Builder extends com.google.android.libraries.navigation.internal.proto.ProtoMessage.ExtendableBuilder<LiteRecord, Builder> {
        public Builder() {
            // Seeds the extendable builder with the default instance, whose read also forces
            // LiteRecord's class initialization.
            super(LiteRecord.DEFAULT_INSTANCE);
        }
    }
}
