/*
 * Defines a protobuf-lite message with a nested SegmentProto, an int route type, and two repeated
 * fields, one of EventCounts messages and one of AudienceProto messages. The constructor gives
 * both lists the shared empty constant so they are never null at start, while origin stays null
 * until set. dynamicMethod returns the schema naming both element classes, plus instances,
 * builders, the default and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

/**
 * RouteProto: message and builder for a route.
 */
public final class RouteProto extends GeneratedMessageLite<RouteProto, RouteProto.RouteBuilder> implements
        MessageLiteOrBuilder
{
    /**
     * Null in a new message; the constructor does not create a SegmentProto.
     */
    public SegmentProto origin;
    public int routeType;
    public ProtobufList<EventCountsProto.EventCounts> legs;
    public ProtobufList<AudienceProto> steps;
    public static final RouteProto DEFAULT_INSTANCE;
    private static volatile Parser<RouteProto> PARSER;

    private RouteProto() {
        // Casting through raw ProtobufList lets one shared empty constant be typed for each
        // element type; both lists share it, so each needs its own list before elements are added.
        this.legs = (ProtobufList<EventCountsProto.EventCounts>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        this.steps = (ProtobufList<AudienceProto>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    /** Generated-message operations, selected by a 1-based index. */
    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Index 5 becomes 4 and returns a new RouteBuilder; values outside 1 to 7 throw.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // EventCounts and AudienceProto give the element types of the two repeated message
                // fields; entries are read by position, so their order matters.
                return GeneratedMessageLite.newMessageInfo(RouteProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", EventCountsProto.EventCounts.class, "", AudienceProto.class });
            }
            case 3: {
                return new RouteProto();
            }
            case 4: {
                return new RouteBuilder();
            }
            case 5: {
                return RouteProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<RouteProto> parser;
                // Checks without locking first; the lock is taken only while the parser is still
                // null.
                if ((parser = RouteProto.PARSER) == null) {
                    synchronized (RouteProto.class) {
                        parser = RouteProto.PARSER;
                        // Rechecked under the lock so two racing threads end up with one parser.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(RouteProto.DEFAULT_INSTANCE);
                            RouteProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        // Registers the very object stored in DEFAULT_INSTANCE.
        registerDefaultInstance(RouteProto.class, DEFAULT_INSTANCE = new RouteProto());
    }

    /**
     * RouteBuilder: builder for RouteProto.
     */
    public static final class RouteBuilder extends GeneratedMessageLite.Builder<RouteProto, RouteProto.RouteBuilder> implements
            MessageLiteOrBuilder
    {
        public RouteBuilder() {
            // Starts from the default, so both lists read as empty and origin as null until set.
            super(RouteProto.DEFAULT_INSTANCE);
        }
    }
}
