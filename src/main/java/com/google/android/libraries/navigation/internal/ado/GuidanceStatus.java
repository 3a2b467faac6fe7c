/*
 * Defines a protobuf-lite message with a flags int and a ParkingDetails payload, built the same
 * way as its sibling config message. dynamicMethod serves every library request from a single
 * selector, the static block registers the shared default instance, and both Builder and the
 * lazily created parser start from that registered instance.
 */
package com.google.android.libraries.navigation.internal.ado;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.afo.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.afo.Parser;

public final class GuidanceStatus extends GeneratedMessageLite<GuidanceStatus, GuidanceStatus.Builder> implements MessageLiteOrBuilder {
    /**
     * Holds the parser once it is created; it stays null until the first parser request, so
     * classes that are never parsed never build one.
     */
    private static volatile Parser<GuidanceStatus> parser;
    public static final GuidanceStatus defaultInstance = new GuidanceStatus();
    public int flags;
    public ParkingDetails payload;
    private byte initialized = 2;

    static {
        // Static initializers run in source order, so defaultInstance is already assigned when it
        // is registered here and the registry never receives null.
        GeneratedMessageLite.registerDefaultInstance(GuidanceStatus.class, defaultInstance);
    }

    private GuidanceStatus() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Subtracting one maps i = 1 to case 0 and i = 7 to case 6, so a caller passing 0 or any
        // value above 7 gets UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
                // Any non-null obj stores 1 and null stores 0, so after this call the flag read by
                // case 0 is never the starting value 2.
                this.initialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new GuidanceStatus();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<GuidanceStatus> protoType = parser;
                if (protoType == null) {
                    synchronized (GuidanceStatus.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GuidanceStatus, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(GuidanceStatus.defaultInstance);
        }
    }
}
