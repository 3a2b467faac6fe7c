/*
 * Defines a protobuf-lite Route message whose one field is a repeated list of Step messages, plus
 * the nested Step and Waypoint2 messages that share the same layout. Each class answers library
 * requests through dynamicMethod, registers a shared default instance at class load, and builds
 * its parser lazily under a class lock. Route.Builder.addSteps appends steps by first making sure
 * the builder's instance may be written, then replacing the shared empty list with a private
 * mutable copy, and only then adding the step.
 */
package com.google.android.libraries.navigation.internal.adp;

import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.afo.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.afo.MessageValue;
import com.google.android.libraries.navigation.internal.afo.Parser;
import com.google.android.libraries.navigation.internal.afo.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.afo.ProtobufList;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;

import java.util.Objects;

public final class Route extends GeneratedMessageLite<Route, Route.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Route> parser;
    public static final Route defaultInstance = new Route();
    private byte initialized = 2;
    /**
     * Every new Route starts with the shared ProtobufArrayList.EMPTY_LIST, so nothing may append
     * to it directly; ensureStepsMutable swaps in a private copy before the first add.
     */
    public ProtobufList<Step> steps = (ProtobufList<Step>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

    static {
        GeneratedMessageLite.registerDefaultInstance(Route.class, defaultInstance);
    }

    private Route() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
                this.initialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                // Step.class is passed as a class object in the info array, naming the element
                // type of the repeated steps list.
                return newMessageInfo(defaultInstance, "", new Object[]{"", Step.class});
            case 3:
                return new Route();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the second read inside the lock makes sure that when two
                // threads race past the first null check, only one of them creates and stores a
                // parser.
                Parser<Route> protoType = parser;
                if (protoType == null) {
                    synchronized (Route.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * When the current list reports it is not modifiable, it is replaced with a copy from
     * mutableCopy, so the append in addSteps lands on a list this Route owns. Once a modifiable
     * list is in place, repeated calls skip the copy.
     */
    public final void ensureStepsMutable() {
        ProtobufList<Step> stepList = this.steps;
        if (!stepList.isModifiable()) {
            this.steps = GeneratedMessageLite.mutableCopy(stepList);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Route, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Route.defaultInstance);
        }

        /**
         * Example: on a fresh Builder, addSteps(a) copies the shared empty list and appends a.
         * Then addSteps(b) finds the list already modifiable and just appends, giving [a, b].
         * Returning this lets the calls be chained.
         */
        public final Builder addSteps(Step step) {
            // When isMutable reports false, copyOnWriteInternal runs first, so the writes below go
            // to the builder's own instance and not to one that is already shared.
            if (!this.instance.isMutable()) {
                copyOnWriteInternal();
            }
            Route route = (Route) this.instance;
            // A null step throws NullPointerException here, before the list is copied or changed,
            // so steps is left as it was.
            Objects.requireNonNull(step);
            route.ensureStepsMutable();
            route.steps.add(step);
            return this;
        }
    }

    public static final class Step extends GeneratedMessageLite<Step, Step.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Step> parser;
        public static final Step defaultInstance = new Step();
        public int flags;
        public Object value;
        public MessageValue detail;
        public int kind = 0;
        private byte initialized = 2;

        static {
            GeneratedMessageLite.registerDefaultInstance(Step.class, defaultInstance);
        }

        private Step() {
        }

        @Override
        public final Object dynamicMethod(int i, Object obj) {
            // Uses the same shifted selector as Route. Here the info array ends with
            // Waypoint2.class, which ties Step's schema to the nested Waypoint2 message type.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.initialized);
                case 1:
                    this.initialized = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", Waypoint2.class});
                case 3:
                    return new Step();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser<Step> protoType = parser;
                    if (protoType == null) {
                        // Locks on Step.class and not on Route.class, so creating Step's parser
                        // does not contend with parser creation for the enclosing Route.
                        synchronized (Step.class) {
                            protoType = parser;
                            if (protoType == null) {
                                protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Step, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Step.defaultInstance);
            }
        }
    }

    /**
     * Nested message with a flags int and two TransitProtos messages. It registers, builds and
     * parses exactly like Route and Step.
     */
    public static final class Waypoint2 extends GeneratedMessageLite<Waypoint2, Waypoint2.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Waypoint2> parser;
        public static final Waypoint2 defaultInstance = new Waypoint2();
        public int flags;
        public TransitProtos.Directions label;
        public TransitProtos.Navigation point;
        private byte initialized = 2;

        static {
            GeneratedMessageLite.registerDefaultInstance(Waypoint2.class, defaultInstance);
        }

        private Waypoint2() {
        }

        @Override
        public final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.initialized);
                case 1:
                    this.initialized = obj == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
                case 3:
                    return new Waypoint2();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser<Waypoint2> protoType = parser;
                    if (protoType == null) {
                        synchronized (Waypoint2.class) {
                            protoType = parser;
                            if (protoType == null) {
                                protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = protoType;
                            }
                        }
                    }
                    return protoType;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Waypoint2, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Waypoint2.defaultInstance);
            }
        }
    }
}
