/*
 * Defines a protobuf-lite message that carries one LandmarkData in data_, alongside bitField0_ and
 * a cached initialization flag. The library drives it through dynamicMethod. That method yields
 * the registered default instance, new instances, builders, a two-entry schema description, or a
 * parser created once on demand. DEFAULT_INSTANCE must be set in the static block before any
 * Builder is built from it.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.common.LandmarkData;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Landmark extends GeneratedMessageLite<Landmark, Landmark.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Landmark> PARSER;
    public static final Landmark DEFAULT_INSTANCE;
    public int bitField0_;
    /**
     * Stays null on new instances, including the default, because the constructor only sets the
     * initialization flag.
     */
    public LandmarkData data_;
    private byte memoizedIsInitialized;

    public static final class Builder extends GeneratedMessageLite.Builder<Landmark, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Landmark.DEFAULT_INSTANCE);
        }
    }

    private Landmark() {
        // 2 is outside the 0 and 1 that case 1 writes, so the flag starts as not yet cached.
        this.memoizedIsInitialized = (byte) 2;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Codes run from 1, so code 2 reaches case 1 and stores the flag. An argument of 0 or
        // anything above 7 throws.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // The two-element array is passed with the default instance to newMessageInfo,
                // which builds the schema description for this class.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Landmark();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the lock is taken only while no parser exists. The
                // re-read under the lock keeps a second thread from replacing the first thread's
                // parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Landmark.class) {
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
        Landmark defaultInstance = new Landmark();
        DEFAULT_INSTANCE = defaultInstance;
        // Makes the default instance known to the library by class.
        GeneratedMessageLite.registerDefaultInstance(Landmark.class, defaultInstance);
    }
}
