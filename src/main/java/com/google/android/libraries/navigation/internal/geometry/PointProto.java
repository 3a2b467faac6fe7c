/*
 * Defines a small protobuf-lite message with an int type and two float coordinates, all left at
 * zero by the empty constructor. dynamicMethod serves the runtime's requests by 1-based index: a
 * marker byte, a three-entry schema, new instances and builders, the registered default and a
 * parser built once on first request.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * PointProto: message and builder for a typed point.
 */
public final class PointProto extends GeneratedMessageLite<PointProto, PointProto.PointBuilder> implements
        MessageLiteOrBuilder
{
    public int type;
    public float x;
    public float y;
    public static final PointProto DEFAULT_INSTANCE;
    /**
     * Null until the first parser request; volatile so the double-checked creation below publishes
     * a fully built parser.
     */
    private static volatile Parser<PointProto> PARSER;

    private PointProto() {
    }

    /** Generated-message operations, selected by a 1-based index. */
    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Index 3 becomes 2 and returns the schema; 0 or 8 would fall to default and throw.
        switch (methodToInvoke - 1) {
            case 0: {
                // Constant byte 1; no field is inspected.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Entries are read by position against the message's fields, so their order
                // matters.
                return GeneratedMessageLite.newMessageInfo(PointProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new PointProto();
            }
            case 4: {
                return new PointBuilder();
            }
            case 5: {
                return PointProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<PointProto> parser;
                // The lock is taken only while no parser exists yet.
                if ((parser = PointProto.PARSER) == null) {
                    synchronized (PointProto.class) {
                        parser = PointProto.PARSER;
                        // Rechecked because another thread may have created the parser while this
                        // one waited for the lock.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(PointProto.DEFAULT_INSTANCE);
                            PointProto.PARSER = parser;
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
        // DEFAULT_INSTANCE is assigned inside the call, so the field and the runtime's registry
        // share one object.
        registerDefaultInstance(PointProto.class, DEFAULT_INSTANCE = new PointProto());
    }

    /**
     * PointBuilder: builder for PointProto.
     */
    public static final class PointBuilder extends GeneratedMessageLite.Builder<PointProto, PointProto.PointBuilder> implements
            MessageLiteOrBuilder
    {
        public PointBuilder() {
            // Starts from the default, so x, y and type read as zero until set.
            super(PointProto.DEFAULT_INSTANCE);
        }
    }
}
