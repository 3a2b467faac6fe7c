/*
 * Defines a message type on the ProtoMessage runtime carrying an int version and a nested
 * GuidanceEmpty in location; GuidanceEvent lists this class in its own schema info. A default
 * instance is registered when the class loads, and dispatch answers the runtime's numeric requests
 * for a new instance, a builder, the default instance, schema info or a shared parser.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

public final class GuidanceState extends ProtoMessage<GuidanceState, GuidanceState.GuidanceStateBuilder> implements MessageOrBuilder {
    public static final GuidanceState defaultInstance;
    private static volatile ProtoType<GuidanceState> parser;
    public int version;
    /**
     * Null on a new instance, since nothing assigns it at construction.
     */
    public GuidanceEmpty location;

    static {
        GuidanceState guidanceState = new GuidanceState();
        defaultInstance = guidanceState;
        ProtoMessage.registerDefaultInstance(GuidanceState.class, guidanceState);
    }

    @Override 
    public final Object dispatch(int methodToInvoke, Object arg0) {
        // Case 0 answers with a byte of 1 and case 1 with null; codes outside 1 to 7 end in
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ""};
                return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new GuidanceState();
            case 4:
                return new GuidanceState.GuidanceStateBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Read once into a local, so the common path costs a single volatile read when the
                // parser already exists.
                ProtoType<GuidanceState> parser = GuidanceState.parser;
                if (parser == null) {
                    synchronized (GuidanceState.class) {
                        parser = GuidanceState.parser;
                        if (parser == null) {
                            ProtoMessage.DefaultParser<GuidanceState> defaultParser = new ProtoMessage.DefaultParser<>(defaultInstance);
                            parser = defaultParser;
                            GuidanceState.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class GuidanceStateBuilder extends ProtoMessage.MessageBuilder<GuidanceState, GuidanceState.GuidanceStateBuilder> implements MessageOrBuilder {
        /**
         * Every builder starts from the shared default instance, so touching this constructor
         * first runs the outer class's static block.
         */
        public GuidanceStateBuilder() {
            super(GuidanceState.defaultInstance);
        }
    }
}
