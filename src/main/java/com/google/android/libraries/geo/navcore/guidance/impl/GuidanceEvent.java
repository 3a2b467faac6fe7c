/*
 * Defines a message type on the ProtoMessage runtime with a bit field, an untyped event field and
 * an integer eventCase, and ties GuidanceState and StopEvent into its schema info. As with the
 * other messages here, a default instance is registered at class load, and dispatch serves a new
 * instance, a builder, the default instance, schema info or a lazily built parser by numeric code.
 * EventCase lists three constants whose ordinals run from 0 to 2.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

public final class GuidanceEvent extends ProtoMessage<GuidanceEvent, GuidanceEvent.GuidanceEventBuilder> implements MessageOrBuilder {
    public static final GuidanceEvent defaultInstance;
    private static volatile ProtoType<GuidanceEvent> parser;
    public int bitField0;
    public Object event;
    /**
     * Starts at 0 while event starts null, so a freshly constructed instance, including the
     * default one, holds no event object.
     */
    public int eventCase = 0;

    static {
        GuidanceEvent guidanceEvent = new GuidanceEvent();
        defaultInstance = guidanceEvent;
        ProtoMessage.registerDefaultInstance(GuidanceEvent.class, guidanceEvent);
    }


    @Override 
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // GuidanceState.class and StopEvent.class are passed alongside the field entries,
                // making both nested message types part of the schema info returned here.
                Object[] objects = {"", "", "", GuidanceState.class, StopEvent.class};
                return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new GuidanceEvent();
            case 4:
                return new GuidanceEvent.GuidanceEventBuilder();
            case 5:
                return defaultInstance;
            case 6:
                ProtoType<GuidanceEvent> parser = GuidanceEvent.parser;
                if (parser == null) {
                    // Locking on the class and re-reading the field inside the lock means racing
                    // threads end up sharing one DefaultParser instead of each storing its own.
                    synchronized (GuidanceEvent.class) {
                        parser = GuidanceEvent.parser;
                        if (parser == null) {
                            ProtoMessage.DefaultParser<GuidanceEvent> defaultParser = new ProtoMessage.DefaultParser<>(defaultInstance);
                            parser = defaultParser;
                            GuidanceEvent.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class GuidanceEventBuilder extends ProtoMessage.MessageBuilder<GuidanceEvent, GuidanceEvent.GuidanceEventBuilder> implements MessageOrBuilder {
        public GuidanceEventBuilder() {
            super(GuidanceEvent.defaultInstance);
        }
    }

    public enum EventCase {
        GUIDANCE_STARTED,
        GUIDANCE_STOPPED,
        EVENT_NOT_SET;
    }
}
