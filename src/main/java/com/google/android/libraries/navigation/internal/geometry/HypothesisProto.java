/*
 * Defines a protobuf-lite message whose hypothesis slot holds one of the two message classes named
 * in its schema. hypothesisCase records which one it holds, and HypothesisType names the case
 * numbers. dynamicMethod hands the runtime the schema, new instances, builders, the shared default
 * and a parser created once on demand. The static block registers the default that builders start
 * from.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * HypothesisProto: message and builder holding one of two hypothesis kinds.
 */
public final class HypothesisProto extends GeneratedMessageLite<HypothesisProto, HypothesisProto.HypothesisBuilder> implements
        MessageLiteOrBuilder
{
    /**
     * 0 means nothing is set (HYPOTHESIS_NOT_SET); 1 and 2 are the on-segment and off-segment
     * cases, as HypothesisType.forNumber maps them.
     */
    public int hypothesisCase;
    /**
     * Typed as Object because the class of its content depends on hypothesisCase, so read the two
     * together; it is null in a new message.
     */
    public Object hypothesis;
    public int hypothesisNumber;
    public static final HypothesisProto DEFAULT_INSTANCE;
    private static volatile Parser<HypothesisProto> PARSER;

    private HypothesisProto() {
        // Sets the not-set case explicitly; the value equals the int default of 0.
        this.hypothesisCase = 0;
    }

    /** Generated-message operations, selected by a 1-based index. */
    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Index 6 becomes 5 and returns DEFAULT_INSTANCE; anything outside 1 to 7 reaches default
        // and throws.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The two classes tell the runtime which message type each oneof case carries;
                // entries are read by position.
                return GeneratedMessageLite.newMessageInfo(HypothesisProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", NavigationUpdate.class, LocationEstimate.class });
            }
            case 3: {
                return new HypothesisProto();
            }
            case 4: {
                return new HypothesisBuilder();
            }
            case 5: {
                return HypothesisProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<HypothesisProto> parser;
                // First check runs without locking; the lock is taken only while the parser is
                // still null.
                if ((parser = HypothesisProto.PARSER) == null) {
                    synchronized (HypothesisProto.class) {
                        parser = HypothesisProto.PARSER;
                        // Rechecked because another thread may have created and published the
                        // parser while this one waited for the lock.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(HypothesisProto.DEFAULT_INSTANCE);
                            HypothesisProto.PARSER = parser;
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
        // Registers the same object that DEFAULT_INSTANCE holds.
        registerDefaultInstance(HypothesisProto.class, DEFAULT_INSTANCE = new HypothesisProto());
    }

    /**
     * Declared out of numeric order, so ordinal() is not the case number: ON_SEGMENT_HYPOTHESIS
     * has ordinal 0 but number 1, and HYPOTHESIS_NOT_SET has ordinal 2 but number 0.
     */
    public enum HypothesisType
    {
        ON_SEGMENT_HYPOTHESIS(1),
        OFF_SEGMENT_HYPOTHESIS(2),
        HYPOTHESIS_NOT_SET(0);

        /**
         * The number is not stored, so forNumber is the only link between a case number and its
         * constant.
         */
        HypothesisType(final int value) {
        }

        /**
         * Any number besides 0, 1 and 2, for example 3, returns null.
         */
        public static HypothesisType forNumber(final int n) {
            switch (n) {
                case 0: {
                    return HypothesisType.HYPOTHESIS_NOT_SET;
                }
                case 1: {
                    return HypothesisType.ON_SEGMENT_HYPOTHESIS;
                }
                case 2: {
                    return HypothesisType.OFF_SEGMENT_HYPOTHESIS;
                }
                default: {
                    return null;
                }
            }
        }
    }

    /**
     * HypothesisBuilder: builder for HypothesisProto.
     */
    public static final class HypothesisBuilder extends GeneratedMessageLite.Builder<HypothesisProto, HypothesisProto.HypothesisBuilder> implements
            MessageLiteOrBuilder
    {
        public HypothesisBuilder() {
            // Seeds the builder with the default, whose case is 0.
            super(HypothesisProto.DEFAULT_INSTANCE);
        }
    }
}
