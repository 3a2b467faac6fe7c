/*
 * Defines a two-field protobuf-lite message, a long timestamp and an int count, both zero in a new
 * or default instance. dynamicMethod serves the runtime's requests by 1-based index, and the
 * parser it returns is created once and reused by every later caller.
 */
package com.google.android.libraries.navigation.internal.timing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * TimingProto: message and builder for a timestamp and a count.
 */
public final class TimingProto extends GeneratedMessageLite<TimingProto, TimingProto.TimingBuilder> implements
        MessageLiteOrBuilder
{
    public long timestampMillis;
    public int count;
    public static final TimingProto DEFAULT_INSTANCE;
    /**
     * Null until the first parser request; volatile so the double-checked creation publishes a
     * fully built parser.
     */
    private static volatile Parser<TimingProto> PARSER;

    private TimingProto() {
    }

    /** Generated-message operations, selected by a 1-based index. */
    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Index 2 becomes 1 and returns null; 0 or 8 reach default and throw.
        switch (methodToInvoke - 1) {
            case 0: {
                // Constant byte 1; no field is inspected.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Entries are read by position, so their order matters.
                return GeneratedMessageLite.newMessageInfo(TimingProto.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 3: {
                return new TimingProto();
            }
            case 4: {
                return new TimingBuilder();
            }
            case 5: {
                return TimingProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<TimingProto> parser;
                // Reads the volatile field once; the lock is taken only while no parser exists.
                if ((parser = TimingProto.PARSER) == null) {
                    synchronized (TimingProto.class) {
                        parser = TimingProto.PARSER;
                        // Rechecked because another thread may have created the parser while this
                        // one waited.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(TimingProto.DEFAULT_INSTANCE);
                            TimingProto.PARSER = parser;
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
        registerDefaultInstance(TimingProto.class, DEFAULT_INSTANCE = new TimingProto());
    }

    /**
     * TimingBuilder: builder for TimingProto.
     */
    public static final class TimingBuilder extends GeneratedMessageLite.Builder<TimingProto, TimingProto.TimingBuilder> implements
            MessageLiteOrBuilder
    {
        public TimingBuilder() {
            // Starts from the default, so timestampMillis and count read as zero until set.
            super(TimingProto.DEFAULT_INSTANCE);
        }
    }
}
