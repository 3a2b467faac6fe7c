/*
 * Defines a line style protocol message and its nested anchor message on the ProtoMessage runtime.
 * Each message keeps its fields as public members and registers a shared default instance when its
 * class loads. Each answers the runtime's generic requests through dynamicMethod, which hands out
 * new instances, builders, the default instance, message info or a lazily built parser. The
 * anchor's Mode enum maps the numbers 0 to 2 to constants, and ModeVerifier uses that mapping to
 * tell whether a number is in range.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.color.ColorValue;
import com.google.android.libraries.navigation.internal.proto.EnumVerifier;
import com.google.android.libraries.navigation.internal.proto.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.proto.ProtoEnum;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

public final class LineStyleProto {
    public static final class LineStyle extends ProtoMessage<LineStyle, LineStyle.LineStyleBuilder> implements MessageOrBuilder {

        public float width_;
        public ColorValue color_;
        public Anchor anchor_;
        public int dashLength_;
        public int dashCount_;
        public float opacity_;
        public int style_;
        /**
         * Shared empty message, declared before the static block so it already exists when
         * registered, since static initializers run in textual order.
         */
        public static final LineStyle DEFAULT_INSTANCE = new LineStyle();
        /**
         * volatile, so a parser published by one thread is seen fully built by others in the
         * double-checked lock below.
         */
        private static volatile ProtoType<LineStyle> PARSER;

        static {
            ProtoMessage.registerDefaultInstance(LineStyle.class, DEFAULT_INSTANCE);
        }

        /**
         * Private, so messages come only from dynamicMethod or the default instance.
         */
        private LineStyle() {
        }

        // Dispatches the generated message operations by their index.
        @Override
        public final Object dynamicMethod(int method, Object arg) {
            // Requests are numbered from 1, so method 1 maps to case 0. Method 1 returns the byte
            // 1, 2 returns null, 3 builds message info from the default instance, 4 a fresh
            // message, 5 a fresh builder, 6 the default instance and 7 the parser; any other
            // number throws UnsupportedOperationException.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"", "", "", "", "", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new LineStyle();
                case 4:
                    return new LineStyleBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    // Double-checked locking: the unsynchronized read skips the lock once the
                    // parser exists, and the re-read inside the lock keeps two threads from each
                    // creating one.
                    ProtoType<LineStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (LineStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Anchor extends ProtoMessage<Anchor, Anchor.AnchorBuilder> implements MessageOrBuilder {
            private static volatile ProtoType<Anchor> PARSER;
            public static final Anchor DEFAULT_INSTANCE = new Anchor();
            public float offset_;
            public int mode_;
            public int unit_;

            static {
                ProtoMessage.registerDefaultInstance(Anchor.class, DEFAULT_INSTANCE);
            }

            private Anchor() {
            }

            // Dispatches the generated message operations by their index.
            @Override
            public final Object dynamicMethod(int method, Object arg) {
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        // The fourth entry is Mode's verifier, which accepts only the numbers 0, 1
                        // and 2.
                        Object[] objects = {"", "", "", Mode.enumVerifier()};
                        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    }
                    case 3:
                        return new Anchor();
                    case 4:
                        return new AnchorBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        ProtoType<Anchor> parser = PARSER;
                        if (parser == null) {
                            synchronized (Anchor.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public enum Mode implements ProtoEnum {
                UNSPECIFIED(0),
                WORLD_RELATIVE(1),
                SCREEN_RELATIVE(2);
                public final int value;

                Mode(int value) {
                    this.value = value;
                }

                /**
                 * Returns null rather than throwing for unknown numbers, for example forNumber(3)
                 * or forNumber(-1); ModeVerifier treats that null as out of range.
                 */
                public static Mode forNumber(int value) {
                    if (value == 0) {
                        return UNSPECIFIED;
                    }
                    if (value == 1) {
                        return WORLD_RELATIVE;
                    }
                    if (value != 2) {
                        return null;
                    }
                    return SCREEN_RELATIVE;
                }

                @Override
                public final int getNumber() {
                    return this.value;
                }

                @Override
                public final String toString() {
                    // Prints the class name, the identity hash in hex, the number and the constant
                    // name.
                    return "" + Mode.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                            + " number=" + value + " name=" + name() + "";
                }

                public static EnumVerifier enumVerifier() {
                    return ModeVerifier.INSTANCE;
                }
            }

            public static final class AnchorBuilder extends ProtoMessage.Builder<Anchor, Anchor.AnchorBuilder> implements MessageOrBuilder {

				public AnchorBuilder()	{
                    // Builders are seeded with the shared default instance.
                    super(Anchor.DEFAULT_INSTANCE);
                }

            }

        }

        public static final class LineStyleBuilder extends ProtoMessage.Builder<LineStyle, LineStyleBuilder> implements MessageOrBuilder {

            public LineStyleBuilder()	{
                super(LineStyle.DEFAULT_INSTANCE);
            }

        }

    }

}
