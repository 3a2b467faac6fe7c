/*
 * Defines a lite protocol-buffer message that holds one ParkingDetails header, together with a
 * builder, a default instance built and registered in the static block, and a parser created on
 * demand. The runtime reaches every operation through the ordinal-dispatched method: reading and
 * caching the initialization check, schema info, new instances, builders, the default instance and
 * the parser. Each builder starts from the default instance, which class initialization creates
 * before any builder can be made.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class VersionedMessage extends GeneratedMessageLite<VersionedMessage, VersionedMessage.Builder> implements MessageLiteOrBuilder {
    public static final VersionedMessage DEFAULT_INSTANCE;
    private static volatile Parser<VersionedMessage> PARSER;
    public int bitField0;
    /**
     * Stays null until assigned, including on the default instance.
     */
    public ParkingDetails header;
    /**
     * Set to 2, which case 1 never writes, so a cached 0 or 1 can be told apart from the start
     * state.
     */
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        VersionedMessage versionedMessage = new VersionedMessage();
        DEFAULT_INSTANCE = versionedMessage;
        registerDefaultInstance(VersionedMessage.class, versionedMessage);
    }

    private VersionedMessage() {
    }

    // Generated-message operations, selected by ordinal.
    @Override
    public final Object a(int i, Object obj) {
        // Case is ordinal minus one; for example, ordinal 4 gives case 3, a fresh instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Caches 0 for a null argument and 1 for a non-null one.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new VersionedMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read avoids locking once the parser exists. Re-reading under the
                // lock stops a second parser from being created during a race.
                Parser<VersionedMessage> protoType = PARSER;
                if (protoType == null) {
                    synchronized (VersionedMessage.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                // Ordinals outside 1 to 7 are rejected.
                throw new UnsupportedOperationException();
        }
    }
}
