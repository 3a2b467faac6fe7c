/*
 * Defines a protobuf-lite message with an int kind_, three choice-style slots, and a string-keyed
 * map of RouteStepValue in attributes_. Each slot pairs an int case with an Object value:
 * firstCase_ with first_, secondCase_ with second_, and thirdCase_ with third_. The library
 * reaches it through dynamicMethod. That method returns the default instance, new instances,
 * builders, the schema, or a shared parser created on first use. Building the schema pulls in
 * EntryDefaults, whose map-entry default refers to RouteStepValue.DEFAULT_INSTANCE. RouteStepValue
 * is a fieldless nested message with the same dynamicMethod layout and its own parser and default.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MapEntryLite;
import com.google.android.libraries.navigation.internal.protobuf.MapFieldLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RouteStep extends GeneratedMessageLite<RouteStep, RouteStep.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<RouteStep> PARSER;
    public static final RouteStep DEFAULT_INSTANCE;
    public int bitField0_;
    public int kind_;
    /**
     * Each case field starts at 0 while its Object partner starts null; the int must be read to
     * know what the matching Object holds.
     */
    public int firstCase_;
    public Object first_;
    public int secondCase_;
    public Object second_;
    public int thirdCase_;
    public Object third_;
    /**
     * Maps string keys to RouteStepValue messages and is never null after construction.
     */
    public MapFieldLite<String, RouteStepValue> attributes_;
    private byte memoizedIsInitialized;

    public static final class Builder extends GeneratedMessageLite.Builder<RouteStep, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(RouteStep.DEFAULT_INSTANCE);
        }
    }

    private RouteStep() {
        // The unchecked cast adapts the shared empty map to this field's key and value types.
        // Every new instance starts from that one shared map instead of null.
        this.attributes_ = (MapFieldLite<String, RouteStepValue>) MapFieldLite.EMPTY_MAP_FIELD;
        // 2 means not yet cached, because case 1 writes only 0 or 1.
        this.memoizedIsInitialized = (byte) 2;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Codes start at 1, so code 3 reaches case 2 and builds the schema. Codes above 7 throw.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // ENTRY_DEFAULTS sits last in the array and gives the schema the key and value
                // types of the attributes_ map.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", EntryDefaults.ENTRY_DEFAULTS});
            case 3:
                return new RouteStep();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first thread to find PARSER null, once it holds the class lock, creates
                // the parser. Later calls return that stored instance.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RouteStep.class) {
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

    /**
     * ENTRY_DEFAULTS is built only when this nested class is first touched, which is when case 2
     * reads it. At that point it forces RouteStepValue to initialize.
     */
    public static final class EntryDefaults {
        /**
         * The key is declared as STRING, and the value as MESSAGE with RouteStepValue's default
         * instance as its empty value.
         */
        public static final MapEntryLite<String, RouteStepValue> ENTRY_DEFAULTS = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, RouteStepValue.DEFAULT_INSTANCE);
    }

    /**
     * Has no fields and no cache; it exists as the value type of the attributes_ map.
     */
    public static final class RouteStepValue extends GeneratedMessageLite<RouteStepValue, RouteStepValue.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<RouteStepValue> PARSER;
        public static final RouteStepValue DEFAULT_INSTANCE;

        public static final class Builder extends GeneratedMessageLite.Builder<RouteStepValue, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(RouteStepValue.DEFAULT_INSTANCE);
            }
        }

        private RouteStepValue() {
        }

        @Override
        public final Object dynamicMethod(int method, Object obj) {
            switch (method - 1) {
                case 0:
                    // Answers 1 on every call, and case 1 below ignores its argument.
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
                case 3:
                    return new RouteStepValue();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Has its own parser slot and lock, separate from RouteStep's.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteStepValue.class) {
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
            RouteStepValue defaultInstance = new RouteStepValue();
            DEFAULT_INSTANCE = defaultInstance;
            // Must run before ENTRY_DEFAULTS can read RouteStepValue.DEFAULT_INSTANCE; the first
            // access to that field triggers it.
            GeneratedMessageLite.registerDefaultInstance(RouteStepValue.class, defaultInstance);
        }
    }

    static {
        RouteStep defaultInstance = new RouteStep();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers RouteStep's default instance; EntryDefaults is not loaded here.
        GeneratedMessageLite.registerDefaultInstance(RouteStep.class, defaultInstance);
    }
}
