/*
 * Nests a protobuf-lite message, TileInfo, inside a holder class; TileInfo declares no instance
 * fields, so its schema array is empty. TileInfo also holds ZoomLevel, an enum of four fixed
 * numbers. dynamicMethod supplies the runtime with the schema, instances, builders, the default
 * and a parser created once on demand.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.protobuf.EnumLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * Holder only; its sole member is the nested TileInfo message.
 */
public final class TileProto
{

    public static final class TileInfo extends GeneratedMessageLite<TileInfo, TileInfo.TileInfoBuilder> implements
            MessageLiteOrBuilder
    {
        public static final TileInfo DEFAULT_INSTANCE;
        /**
         * Shares its name with the local in case 6, where the local shadows it. Reads and writes
         * there therefore use the class-qualified name.
         */
        private static volatile Parser<TileInfo> parser;

        private TileInfo() {
        }

        /** Generated-message operations, selected by a 1-based index. */
        @Override
        public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
            // Index 6 becomes 5 and returns DEFAULT_INSTANCE; values outside 1 to 7 throw.
            switch (methodToInvoke - 1) {
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    // Empty because TileInfo has no fields to describe.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
                }
                case 3: {
                    return new TileInfo();
                }
                case 4: {
                    return new TileInfo.TileInfoBuilder();
                }
                case 5: {
                    return TileProto.TileInfo.DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<TileInfo> parser;
                    // Class-qualified read, since plain parser here means the local.
                    if ((parser = TileProto.TileInfo.parser) == null) {
                        synchronized (TileProto.TileInfo.class) {
                            parser = TileProto.TileInfo.parser;
                            // Rechecked under the lock because another thread may have created the
                            // parser meanwhile.
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(TileInfo.DEFAULT_INSTANCE);
                                // Class-qualified write; a bare parser would only assign the
                                // local, and every call would build a new parser.
                                TileInfo.parser = parser;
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
            // DEFAULT_INSTANCE is assigned inside the call, so the field and the registry share
            // one object.
            registerDefaultInstance(TileProto.TileInfo.class, DEFAULT_INSTANCE = new TileInfo());
        }

        /**
         * Builds the class {@link TileInfo}.
         */
        public static final class TileInfoBuilder extends GeneratedMessageLite.Builder<TileInfo, TileInfo.TileInfoBuilder> implements
                MessageLiteOrBuilder
        {
            public TileInfoBuilder() {
                // Starts from the shared default, which has no fields to set.
                super(TileProto.TileInfo.DEFAULT_INSTANCE);
            }
        }

        /**
         * Numbers are 15, 32768, 9 and 11 in declaration order, so ordinal() never equals
         * getNumber(); for example FILE_ZOOM_LEVEL has ordinal 2 but number 9.
         */
        public enum ZoomLevel implements EnumLite {
            MAX_ZOOM_LEVEL(15),
            MAX_NUM_TILE_COORDS(32768),
            FILE_ZOOM_LEVEL(9),
            CURRENT_FORMAT_VERSION(11);
            public final int number;

            ZoomLevel(int number) {
                this.number = number;
            }

            @Override
            public final String toString() {
                // FILE_ZOOM_LEVEL prints its class name, an @ and its hex identity hash, then
                // number=9 name=FILE_ZOOM_LEVEL, inside angle brackets.
                return "<" + ZoomLevel.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + number + " name=" + name() + ">";
            }

            @Override
            public final int getNumber() {
                // Returns the declared constant, e.g. 32768 for MAX_NUM_TILE_COORDS, not the
                // ordinal 1.
                return number;
            }
        }
    }
}
