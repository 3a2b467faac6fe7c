/*
 * Defines a protobuf-lite message with two RouteStep fields, start and end, a repeated list of
 * RouteStep in legs, bitField0_, and a cached initialization flag. The library works with it only
 * through dynamicMethod. That method hands out the default instance, new instances, builders, the
 * schema, or a lazily built parser. The constructor gives legs a shared empty list, and the static
 * block publishes DEFAULT_INSTANCE before any Builder copies from it.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class RouteLeg extends GeneratedMessageLite<RouteLeg, RouteLeg.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<RouteLeg> PARSER;
    public static final RouteLeg DEFAULT_INSTANCE;
    public int bitField0_;
    public RouteStep start;
    /**
     * start and end both stay null on a new instance; only legs and the flag are set by the
     * constructor.
     */
    public RouteStep end;
    private byte memoizedIsInitialized;
    /**
     * Holds the repeated RouteStep entries and is never null after construction.
     */
    public ProtobufList<RouteStep> legs;

    public static final class Builder extends GeneratedMessageLite.Builder<RouteLeg, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(RouteLeg.DEFAULT_INSTANCE);
        }
    }

    private RouteLeg() {
        // Each new instance, the default included, begins with the same shared empty list rather
        // than null. Readers can therefore ask for its size, which is 0 until entries are added.
        ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
        this.legs = emptyList;
        // 2 is neither value that case 1 writes, so no initialization answer is cached yet.
        this.memoizedIsInitialized = (byte) 2;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Codes start at 1: code 2 caches the flag and code 5 returns a Builder. A code of 0 or 8
        // throws.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // RouteStep.class is the only class reference in this array, which lets the schema
                // know the element type of the repeated legs list.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RouteStep.class, "", ""});
            case 3:
                return new RouteLeg();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy parser: lock-free once it is set, and locked only while
                // still null.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RouteLeg.class) {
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
        RouteLeg defaultInstance = new RouteLeg();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(RouteLeg.class, defaultInstance);
    }
}
