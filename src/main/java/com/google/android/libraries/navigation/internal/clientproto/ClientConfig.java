/*
 * Defines the ClientConfig message, whose numbered dispatch method answers the message runtime
 * with its initialization byte, message info, new instances and builders, the shared default
 * instance, or a parser built once on demand. Class initialization creates and registers that
 * default instance, and each Builder and the parser start from it.
 */
package com.google.android.libraries.navigation.internal.clientproto;

public final class ClientConfig extends com.google.android.libraries.navigation.internal.proto.ProtoMessage<ClientConfig, ClientConfig.Builder> implements com.google.android.libraries.navigation.internal.proto.MessageOrBuilder {
    public static final ClientConfig DEFAULT_INSTANCE;
    private static volatile com.google.android.libraries.navigation.internal.proto.ProtoType<ClientConfig> PARSER;
    public int bitField0_;
    public com.google.android.libraries.navigation.internal.content.Content content_;
    /**
     * Starts at 2, a value case 1 never writes, so reading 2 back means case 1 has not yet run on
     * this instance.
     */
    private byte memoizedIsInitialized = 2;

    // Serves the message runtime's requests; methodToInvoke counts from one.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
                // Stores 0 when arg0 is null and 1 for any other object, replacing the starting 2.
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                return com.google.android.libraries.navigation.internal.proto.ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ClientConfig();
            case 4:
                return new ClientConfig.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.android.libraries.navigation.internal.proto.ProtoType protoType = PARSER;
                if (protoType == null) {
                    synchronized (ClientConfig.class) {
                        // Reads again under the lock because another thread may have stored a
                        // parser between the first check and taking the lock; without it two
                        // parsers could be built.
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new com.google.android.libraries.navigation.internal.proto.ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                // Any request outside 1 to 7, such as 0 or a negative number, ends here.
                throw new UnsupportedOperationException();
        }
    }

    static {
        ClientConfig defaultInstance = new ClientConfig();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.proto.ProtoMessage.registerDefaultInstance(ClientConfig.class, defaultInstance);
    }

    private ClientConfig() {
    }

    public static final class Builder extends com.google.android.libraries.navigation.internal.proto.ProtoMessage.MessageBuilder<ClientConfig, Builder> implements com.google.android.libraries.navigation.internal.proto.MessageOrBuilder {
        public Builder() {
            // Reading DEFAULT_INSTANCE triggers ClientConfig's class initialization if it has not
            // run, so a builder never starts from null.
            super(ClientConfig.DEFAULT_INSTANCE);
        }
    }
}
