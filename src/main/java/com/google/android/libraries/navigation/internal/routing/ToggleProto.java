/*
 * Defines a message type with two int fields and a nested enum of toggle states, built on the
 * ProtoMessage base. The message runtime drives it through dynamicMethod, which returns new
 * messages, builders, the shared default instance, its field metadata and a parser created on
 * first use. The static block creates and registers the default instance, which both builders and
 * the parser start from. The toggleState field holds a raw number that ToggleState.forNumber turns
 * into a constant.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.message.ColorResolver;
import com.google.android.libraries.navigation.internal.message.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.message.ProtoEnum;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.message.ProtoType;

public final class ToggleProto {

    public static final class ToggleMessage extends ProtoMessage<ToggleMessage, ToggleMessage.Builder> implements MessageLiteOrBuilder {

        private ToggleMessage() {
        }

        public int toggleIndex;
        /**
         * Stored as a raw int. forNumber maps it to a ToggleState and returns null for numbers it
         * does not know, such as 3.
         */
        public int toggleState;

        /**
         * The enumerated list of different types of toggle states.
         */
        public enum ToggleState implements ProtoEnum {
            TOGGLE_UNDEFINED(0),
            TOGGLE_ON(1),
            TOGGLE_OFF(2);

            public final int number;

            private ToggleState(int number) {
                this.number = number;
            }

            @Override
            public final int getNumber() {
                return number;
            }

            @Override
            public final String toString() {
                // Prints the class, identity hash, number and name, not just the constant's name.
                return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + this.name() + '>';
            }

            public static ToggleState forNumber(int number) {
                switch (number) {
                    case 0:
                        return TOGGLE_UNDEFINED;
                    case 1:
                        return TOGGLE_ON;
                    case 2:
                        return TOGGLE_OFF;
                    default:
                        return null;
                }
            }

            /**
             * Supplies the range check that dynamicMethod places in the message metadata.
             */
            public static ColorResolver internalValueMap() {
                return ToggleStateVerifier.INSTANCE;
            }

        }

        public static final class Builder extends ProtoMessage.BaseBuilder<ToggleMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                // Starts from the shared default instance; reading DEFAULT_INSTANCE first runs the
                // outer class's static block.
                super(ToggleMessage.DEFAULT_INSTANCE);
            }
        }

        /**
         * Created on first request and then shared. Because the field is volatile, threads that
         * skip the lock still see the parser once it is published.
         */
        private static volatile ProtoType<ToggleMessage> PARSER;

        // Dispatches the message runtime's requests; the request codes start at 1.
        @Override
        public final Object dynamicMethod(int methodToInvoke, Object arg) {
            // Codes are shifted down by one, so request 1 maps to case 0 and request 7 maps to
            // case 6, the parser.
            switch (methodToInvoke - 1) {
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    Object[] objects = {"", "", ToggleState.internalValueMap()};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
                case 3: {
                    return new ToggleMessage();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    // Double-checked creation: the unlocked read covers the common case, and the
                    // recheck under the lock keeps two threads from each creating a parser.
                    ProtoType<ToggleMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ToggleMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any code outside 1 to 7 ends here.
            throw new UnsupportedOperationException();
        }

        public static final ToggleMessage DEFAULT_INSTANCE;

        static {
            ToggleMessage defaultInstance = new ToggleMessage();
            DEFAULT_INSTANCE = defaultInstance;
            registerDefaultInstance(ToggleMessage.class, defaultInstance);
        }

    }

}
