/*
 * Defines a protobuf-lite message holding a flags int and a ParkingDetails payload, and answers
 * every library request through dynamicMethod. The class-load step registers one shared default
 * instance, Builder starts from that same instance, and the parser is built lazily from it on
 * first request, so all three paths share one default object.
 */
package com.google.android.libraries.navigation.internal.ado;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.afo.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.afo.Parser;

public final class GuidanceConfig extends GeneratedMessageLite<GuidanceConfig, GuidanceConfig.Builder> implements MessageLiteOrBuilder {
    /**
     * Volatile so that a parser assigned inside the synchronized block in dynamicMethod is seen
     * fully built by threads that read it without taking the lock.
     */
    private static volatile Parser<GuidanceConfig> parser;
    public static final GuidanceConfig defaultInstance = new GuidanceConfig();
    public int flags;
    public ParkingDetails payload;
    /**
     * Starts at 2, a value the setter branch of dynamicMethod never writes (it stores only 0 or
     * 1), so reading 2 means that branch has not yet run on this instance.
     */
    private byte initialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(GuidanceConfig.class, defaultInstance);
    }

    private GuidanceConfig() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // The selector is shifted down by one: i = 1 reads the stored flag, i = 3 builds the
        // message info, i = 7 returns the parser, and anything outside 1 to 7, such as 0 or 8,
        // falls to the default branch and throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
                this.initialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new GuidanceConfig();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<GuidanceConfig> protoType = parser;
                if (protoType == null) {
                    synchronized (GuidanceConfig.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GuidanceConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(GuidanceConfig.defaultInstance);
        }
    }
}
