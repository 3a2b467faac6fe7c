/*
 * Defines a message type with no fields of its own, built on the ProtoMessage runtime. One shared
 * default instance is created and registered when the class loads, and the runtime then asks
 * dispatch for instances, builders, schema info and a parser by numeric code. GuidanceState holds
 * one of these in its location field.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

public final class GuidanceEmpty extends ProtoMessage<GuidanceEmpty, GuidanceEmpty.GuidanceEmptyBuilder> implements MessageOrBuilder {
    public static final GuidanceEmpty defaultInstance;
    /**
     * Built lazily by dispatch and published through this volatile field, so a thread that reads
     * it as non-null sees a fully constructed parser.
     */
    private static volatile ProtoType<GuidanceEmpty> parser;

    static {
        // Runs during class initialization, so the default instance exists before any builder
        // constructor passes it to super.
        GuidanceEmpty guidanceEmpty = new GuidanceEmpty();
        defaultInstance = guidanceEmpty;
        ProtoMessage.registerDefaultInstance(GuidanceEmpty.class, guidanceEmpty);
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        // Codes are shifted down by one, so code 1 maps to case 0 and code 7 to case 6; any code
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(defaultInstance, "", null);
            case 3:
                return new GuidanceEmpty();
            case 4:
                return new GuidanceEmpty.GuidanceEmptyBuilder();
            case 5:
                return defaultInstance;
            case 6:
                ProtoType<GuidanceEmpty> parser = GuidanceEmpty.parser;
                if (parser == null) {
                    synchronized (GuidanceEmpty.class) {
                        parser = GuidanceEmpty.parser;
                        if (parser == null) {
                            ProtoMessage.DefaultParser<GuidanceEmpty> defaultParser = new ProtoMessage.DefaultParser<>(defaultInstance);
                            parser = defaultParser;
                            GuidanceEmpty.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class GuidanceEmptyBuilder extends ProtoMessage.MessageBuilder<GuidanceEmpty, GuidanceEmpty.GuidanceEmptyBuilder> implements MessageOrBuilder {
        public GuidanceEmptyBuilder() {
            super(GuidanceEmpty.defaultInstance);
        }
    }
}
