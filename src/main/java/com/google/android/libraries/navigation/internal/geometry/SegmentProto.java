/*
 * Defines a protobuf-lite message with float coordinates and heading, a one-way flag, an int
 * index, a nested ScaleSettings message and a long length. The empty constructor leaves every
 * scalar at zero or false and geometry null. dynamicMethod hands out the schema, instances,
 * builders, the registered default and a parser created once, on first use, under the class lock.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * SegmentProto: message and builder for a segment.
 */
public final class SegmentProto extends GeneratedMessageLite<SegmentProto, SegmentProto.SegmentBuilder> implements
        MessageLiteOrBuilder
{
    public float startLng;
    public float startLat;
    public float heading;
    public boolean isOneWay;
    public int index;
    /**
     * A new or default message holds null here.
     */
    public ScaleSettings geometry;
    public long lengthMeters;
    public static final SegmentProto DEFAULT_INSTANCE;
    private static volatile Parser<SegmentProto> PARSER;

    private SegmentProto() {
    }

    /** Generated-message operations, selected by a 1-based index. */
    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Index 2 becomes 1 and returns null; values outside 1 to 7 throw.
        switch (methodToInvoke - 1) {
            case 0: {
                // Constant byte 1; no field is inspected.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Entries are read by position, so their order must follow the fields' layout.
                return GeneratedMessageLite.newMessageInfo(SegmentProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
            }
            case 3: {
                return new SegmentProto();
            }
            case 4: {
                return new SegmentBuilder();
            }
            case 5: {
                return SegmentProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<SegmentProto> parser;
                // Volatile read into a local; the lock is taken only while no parser exists.
                if ((parser = SegmentProto.PARSER) == null) {
                    synchronized (SegmentProto.class) {
                        parser = SegmentProto.PARSER;
                        // Rechecked because another thread may have set the parser while this one
                        // waited.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(SegmentProto.DEFAULT_INSTANCE);
                            SegmentProto.PARSER = parser;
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
        // DEFAULT_INSTANCE is assigned inside the call, so the field and the registry share one
        // object.
        registerDefaultInstance(SegmentProto.class, DEFAULT_INSTANCE = new SegmentProto());
    }

    /**
     * SegmentBuilder: builder for SegmentProto.
     */
    public static final class SegmentBuilder extends GeneratedMessageLite.Builder<SegmentProto, SegmentProto.SegmentBuilder> implements
            MessageLiteOrBuilder
    {
        public SegmentBuilder() {
            // Starts from the default: zero numbers, false flag, null geometry.
            super(SegmentProto.DEFAULT_INSTANCE);
        }
    }
}
