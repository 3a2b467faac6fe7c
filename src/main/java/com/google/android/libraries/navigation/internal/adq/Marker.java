/*
 * Defines an empty protobuf-lite Marker message with no fields. Its flag, schema, instance,
 * builder, default and parser requests all go through dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.adq;

import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.afo.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.afo.Parser;

public final class Marker extends GeneratedMessageLite<Marker, Marker.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Marker> parser;
    public static final Marker defaultInstance = new Marker();
    /**
     * Starts at 2, which case 1 never stores (it writes only 0 or 1), so 2 shows that no result
     * has been set yet.
     */
    private byte initialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(Marker.class, defaultInstance);
    }

    private Marker() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
                this.initialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                // An empty Object array gives the schema no field entries, matching a class that
                // declares no message fields.
                return newMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new Marker();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Checked once without the lock and again inside it, so concurrent first requests
                // build only one parser, and later calls skip the lock entirely.
                Parser<Marker> protoType = parser;
                if (protoType == null) {
                    synchronized (Marker.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Marker, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Marker.defaultInstance);
        }
    }
}
