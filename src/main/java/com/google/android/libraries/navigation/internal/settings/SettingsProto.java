/*
 * Wraps one protobuf-lite message, Settings2, which holds three strings, a ByteString payload, two
 * nested Value messages, a flag and an int. The constructor sets the strings to empty and the
 * payload to ByteString.EMPTY, so those never start null, while both Value fields stay null.
 * Settings2.dynamicMethod returns the schema, instances, builders, the default and a lazily built
 * parser. Its static block registers the default that builders start from.
 */
package com.google.android.libraries.navigation.internal.settings;

import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * Holder only; its sole member is the nested Settings2 message.
 */
public final class SettingsProto
{

    /**
     * Its static DEFAULT_INSTANCE is shared by every SettingsBuilder and the parser.
     */
    public static final class Settings2 extends GeneratedMessageLite<Settings2, Settings2.SettingsBuilder> implements MessageLiteOrBuilder {
        public String title;
        public String summary;
        /**
         * Starts as ByteString.EMPTY, so a default message yields zero bytes rather than null.
         */
        public ByteString payload;
        public String key;
        /**
         * This and secondaryValue are null in a new message; check before reading.
         */
        public com.google.android.libraries.navigation.internal.values.SettingValue.Value primaryValue;
        public com.google.android.libraries.navigation.internal.values.SettingValue.Value secondaryValue;
        public boolean enabled;
        public int flags;
        public static final Settings2 DEFAULT_INSTANCE;
        private static volatile Parser<Settings2> PARSER;

        private Settings2() {
            this.title = "";
            this.summary = "";
            this.payload = ByteString.EMPTY;
            this.key = "";
        }

        /** Generated-message operations, selected by a 1-based index. */
        @Override
        public final Object dynamicMethod(int methodToInvoke, Object arg) {
            // Index 7 becomes 6 and returns the parser; 0 or 8 reach default and throw.
            switch (methodToInvoke - 1) {
                case 0: {
                    // Constant byte 1; no field is inspected.
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    // Entries are read by position, so adding a field means inserting its entry at
                    // the matching place.
                    final Object[] objectsToTrack = {"", "", "", "", "", "", "", ""};
                    return GeneratedMessageLite.newMessageInfo(SettingsProto.Settings2.DEFAULT_INSTANCE, "", objectsToTrack);
                }
                case 3: {
                    return new Settings2();
                }
                case 4: {
                    return new Settings2.SettingsBuilder();
                }
                case 5: {
                    return SettingsProto.Settings2.DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<Settings2> parser;
                    // Reads the volatile field once into a local; the lock is taken only while it
                    // is still null.
                    if ((parser = SettingsProto.Settings2.PARSER) == null) {
                        synchronized (SettingsProto.Settings2.class) {
                            parser = SettingsProto.Settings2.PARSER;
                            // Rechecked because another thread may have created the parser while
                            // this one waited.
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(SettingsProto.Settings2.DEFAULT_INSTANCE);
                                SettingsProto.Settings2.PARSER = parser;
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
            registerDefaultInstance(SettingsProto.Settings2.class, DEFAULT_INSTANCE = new Settings2());
        }

        public static final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings2, SettingsBuilder> implements
                MessageLiteOrBuilder
        {
            public SettingsBuilder() {
                // Starts from the default: empty strings, empty payload and null Value fields.
                super(SettingsProto.Settings2.DEFAULT_INSTANCE);
            }
        }

    }
}
