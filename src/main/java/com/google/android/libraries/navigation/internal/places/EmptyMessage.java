/*
 * Defines a protobuf-lite message with no fields. Its only per-instance state is a cached
 * initialization flag. The library reaches it through dynamicMethod, which hands out the shared
 * default instance, fresh instances, builders, a schema with no entries, and a parser created on
 * first request. The static block must run before any Builder exists, because each Builder starts
 * from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Stays null until the first parser request, then holds that one parser. It is volatile so
     * that a parser stored by one thread is seen fully built by other threads.
     */
    private static volatile Parser<EmptyMessage> PARSER;
    public static final EmptyMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }

    private EmptyMessage() {
        // Starts at 2, a value that case 1 never writes. So the first query sees the flag as not
        // yet cached; after that, case 1 stores 0 or 1.
        this.memoizedIsInitialized = (byte) 2;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Operation codes start at 1, so subtracting 1 makes the switch start at 0. For example,
        // code 1 reads the cached flag and code 7 returns the parser, while codes 0 and 8 fall to
        // default and throw.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A non-null argument records 1 and a null argument records 0. The cached value
                // belongs to this instance only.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read skips the lock once a parser exists. The second read inside
                // the lock stops two racing threads from each installing their own parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        EmptyMessage defaultInstance = new EmptyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering under the class lets the library look up the default instance by type, for
        // example when it parses or builds.
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, defaultInstance);
    }
}
