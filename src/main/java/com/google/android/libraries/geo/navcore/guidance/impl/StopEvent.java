/*
 * Defines a stop event message on the ProtoMessage runtime with a bit field and an int reason,
 * plus the StopReason enum that names the reason numbers. The schema info hands
 * StopReasonValidator.INSTANCE to the runtime, and that validator accepts exactly the numbers 0 to
 * 2 that StopReason declares, so the two must change together. The default instance, builder and
 * lazily built parser follow the same pattern as the other messages here, and GuidanceEvent lists
 * this class in its schema info.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.protobuf.ProtoEnum;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

public final class StopEvent extends ProtoMessage<StopEvent, StopEvent.StopEventBuilder> implements MessageOrBuilder {
    public static final StopEvent defaultInstance;
    private static volatile ProtoType<StopEvent> parser;
    public int bitField0;
    /**
     * Holds a StopReason number rather than the enum; a new instance starts at 0, the number of
     * UNKNOWN_REASON.
     */
    public int reason;

    static {
        StopEvent stopEvent = new StopEvent();
        defaultInstance = stopEvent;
        ProtoMessage.registerDefaultInstance(StopEvent.class, stopEvent);
    }

    @Override 
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The validator is supplied together with the field entries; its isValidReason
                // returns true only for 0, 1 and 2.
                Object[] objects = {"", "", StopReasonValidator.INSTANCE};
                return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new StopEvent();
            case 4:
                return new StopEvent.StopEventBuilder();
            case 5:
                return defaultInstance;
            case 6:
                ProtoType<StopEvent> parser = StopEvent.parser;
                if (parser == null) {
                    synchronized (StopEvent.class) {
                        parser = StopEvent.parser;
                        if (parser == null) {
                            ProtoMessage.DefaultParser<StopEvent> defaultParser = new ProtoMessage.DefaultParser<>(defaultInstance);
                            parser = defaultParser;
                            StopEvent.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class StopEventBuilder extends ProtoMessage.MessageBuilder<StopEvent, StopEvent.StopEventBuilder> implements MessageOrBuilder {
        public StopEventBuilder() {
            super(StopEvent.defaultInstance);
        }
    }

    public enum StopReason implements ProtoEnum {
        UNKNOWN_REASON(0),
        CANCELLED_BY_USER(1),
        ARRIVED_AT_WAYPOINT(2);
        
        /**
         * Set explicitly for each constant, so unlike the ordinal it stays the same if the
         * constants are reordered.
         */
        public final int number;

        StopReason(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            String name = StopReason.class.getName();

            // The identity hash varies between instances and runs, so the resulting string suits
            // logging, not comparison or storage.
            int identityHashCode = System.identityHashCode(this);
            String name2 = name();
            // The capacity is only a presize; StringBuilder grows past it as needed, so the
            // constant affects allocation but never the output.
            StringBuilder sb = new StringBuilder(name.length() + 81 + name2.length());
            // For CANCELLED_BY_USER the result is the StopReason class name, an @ with the hex
            // identity hash, then number=1 name=CANCELLED_BY_USER, all inside angle brackets.
            sb.append("<");
            sb.append(name);
            sb.append("@");
            sb.append(Integer.toHexString(identityHashCode));
            sb.append(" number=");
            sb.append(number);
            sb.append(" name=");
            sb.append(name2);
            sb.append(">");
            return sb.toString();
        }
    }
}
