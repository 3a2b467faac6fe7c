/*
 * Defines three protobuf-lite messages: Waypoint2 with two ints and a ByteString payload,
 * RouteRequest with options, a repeated Waypoint2 list and flags, and RouteList with a repeated
 * RouteItem list and two ints. Each class registers its DEFAULT_INSTANCE in a static block. Each
 * has a private constructor and answers runtime requests through a(int, Object), which picks a
 * case from methodToInvoke minus one. Each creates its Parser lazily, once per class. RouteList's
 * builder adds items through ensureItemsIsMutable, which copies the list before the first add when
 * needed.
 */
package com.google.android.libraries.navigation.internal.routes3;

import com.google.android.libraries.navigation.internal.afo.ByteString;
import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.afo.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.afo.Parser;
import com.google.android.libraries.navigation.internal.afo.ProtobufList;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.directions.EmptyProto;
import com.google.android.libraries.navigation.internal.routeitems.RouteItem;

import java.util.Objects;

public final class RouteProtos{
    public static final class Waypoint2 extends GeneratedMessageLite<Waypoint2, Waypoint2.WaypointBuilder> implements MessageLiteOrBuilder
    {
        /**
         * The field is volatile so that the double-checked initialisation in case 6 publishes a
         * fully constructed parser to other threads.
         */
        private static volatile Parser<Waypoint2> parser;
        /**
         * This field is declared before the static block, so it is already non-null when
         * registerDefaultInstance runs during class initialisation.
         */
        public static final Waypoint2 DEFAULT_INSTANCE = new Waypoint2();
        public int count;
        /**
         * payload starts as ByteString.EMPTY rather than null, so an unset payload can be read
         * without a null check.
         */
        public ByteString payload = ByteString.EMPTY;
        public int index;

        static
        {
            GeneratedMessageLite.registerDefaultInstance(Waypoint2.class, DEFAULT_INSTANCE);
        }

        private Waypoint2()
        {
        }

        public static final class WaypointBuilder extends GeneratedMessageLite.Builder<Waypoint2, WaypointBuilder> implements MessageLiteOrBuilder
        {
            /**
             * Every builder starts from the shared DEFAULT_INSTANCE, not from a new empty message.
             */
            public WaypointBuilder()
            {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        public final Object a(int methodToInvoke, Object arg0)
        {
            Object objects[]; Parser parser;

            // methodToInvoke is shifted down by one. For example, 1 selects case 0 and 7 selects
            // case 6, and any value outside 1 to 7 reaches the default case.
            switch (methodToInvoke-1)
            {
                case 0:
                    // Waypoint2 keeps no memoized initialisation byte, so case 0 always returns 1
                    // and case 1 ignores arg0.
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    objects = new Object[]{"", "", ""};
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, "", objects);

                case 3:
                    return new Waypoint2();
                case 4:
                    return new WaypointBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    parser = Waypoint2.parser;
                    // This first read happens without the lock, so once the parser exists later
                    // calls return it without synchronising.
                    if(parser == null) {
                        Class cls = Waypoint2.class;
                        synchronized(cls) {
                            // The field is read again under the class lock because another thread
                            // may have set it between the first check and acquiring the lock. This
                            // ensures only one parser is ever stored.
                            parser = Waypoint2.parser;
                            if(parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE
                                );
                                Waypoint2.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    // Any methodToInvoke that does not map to cases 0 to 6 is rejected with an
                    // exception instead of returning null.
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class RouteRequest extends GeneratedMessageLite<RouteRequest, RouteRequest.RouteRequestBuilder> implements MessageLiteOrBuilder
    {
        private static volatile Parser<RouteRequest> parser;
        public static final RouteRequest DEFAULT_INSTANCE = new RouteRequest();
        public EmptyProto.EmptyMessage options;
        /**
         * The list starts as cr.b and is cast through the raw ProtobufList type to get the
         * Waypoint2 element type.
         */
        public ProtobufList<Waypoint2> waypoints = (ProtobufList<Waypoint2>) (ProtobufList) cr.b;
        public int flags;

        static
        {
            GeneratedMessageLite.registerDefaultInstance(RouteRequest.class, DEFAULT_INSTANCE);
        }

        private RouteRequest()
        {
        }

        public static final class RouteRequestBuilder extends GeneratedMessageLite.Builder<RouteRequest, RouteRequestBuilder> implements MessageLiteOrBuilder
        {
            public RouteRequestBuilder()
            {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        public final Object a(int methodToInvoke, Object arg0)
        {
            Object objects[]; Parser parser;

            // The dispatch is the same as in Waypoint2. Only the objects passed to newMessageInfo
            // and the returned types differ.
            switch (methodToInvoke-1)
            {
                case 0:
                    return Byte.valueOf((byte) 1);
                // Like Waypoint2, RouteRequest stores no initialisation state, so case 0 is fixed
                // at 1 and this case does nothing with arg0.
                case 1:
                    return null;
                case 2:
                    objects = new Object[]{"", "", Waypoint2.class, ""};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new RouteRequest();
                case 4:
                    return new RouteRequestBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    parser = RouteRequest.parser;
                    if(parser == null) {
                        Class cls = RouteRequest.class;
                        synchronized(cls) {
                            parser = RouteRequest.parser;
                            if(parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE
                                        );
                                RouteRequest.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class RouteList extends GeneratedMessageLite<RouteList, RouteList.RouteListBuilder> implements MessageLiteOrBuilder
    {
        private static volatile Parser<RouteList> parser;
        public static final RouteList DEFAULT_INSTANCE = new RouteList();
        /**
         * items starts as cr.b. addItem calls ensureItemsIsMutable before every add so that the
         * add goes to the list that method has left in this field.
         */
        public ProtobufList<RouteItem> items = (ProtobufList<RouteItem>) (ProtobufList) cr.b;
        public int version;
        public int limit;
        /**
         * The byte starts at 2, a value case 1 never writes. Case 0 therefore returns 2 until case
         * 1 has run once, and returns 0 or 1 afterwards.
         */
        private byte memoizedIsInitialized = 2;

        static
        {
            GeneratedMessageLite.registerDefaultInstance(RouteList.class, DEFAULT_INSTANCE);
        }

        private RouteList()
        {
        }

        public static final class RouteListBuilder extends GeneratedMessageLite.Builder<RouteList, RouteListBuilder> implements MessageLiteOrBuilder
        {
            public RouteListBuilder()
            {
                super(DEFAULT_INSTANCE);
            }

            /**
             * The flow is: r() runs only when b.B() is false; then b is cast to RouteList; the
             * value is built with builderForValue.p() and checked for null; then it is appended
             * after ensureItemsIsMutable. It returns this so calls can be chained.
             */
            public final RouteListBuilder addItem(RouteItem.Builder builderForValue){if (!b.B()) {
                r();
            }
                // b is read after the possible r() call, so the cast and the add act on whatever
                // object r() left in b.
                RouteList list = (RouteList) b;
                RouteItem value = (RouteItem) builderForValue.p();
                // A null result from p() throws NullPointerException here, before the list is
                // touched, so a null is never stored in items.
                Objects.requireNonNull(value);
                // This must run before add: it replaces items with a mutable copy whenever
                // items.c() is false, for example while items is still cr.b.
                list.ensureItemsIsMutable();
                list.items.add(value);
                return this;
            }
        }

        /**
         * When items.c() is false, items is replaced by GeneratedMessageLite.mutableCopy of the
         * current list. When it is true, the list is kept as is.
         */
        public final void ensureItemsIsMutable(){ProtobufList<RouteItem> items = this.items; if(!items.c()) {
            this.items = GeneratedMessageLite.mutableCopy(
                    items
            );
        }}

        @Override
        public final Object a(int methodToInvoke, Object arg0)
        {
            Object objects[]; Parser parser;

            switch (methodToInvoke-1)
            {
                case 0:
                    return Byte.valueOf(memoizedIsInitialized);
                case 1:
                    // A null arg0 stores 0 and any non-null arg0 stores 1. For example, a(2, null)
                    // reaches this case because 2 minus 1 is 1, and afterwards a(1, null) returns
                    // 0.
                    memoizedIsInitialized = (byte)(arg0 == null ? 0 : 1);
                    return null;
                case 2:
                    // RouteItem.class appears among these objects; it is the element type of
                    // items.
                    objects = new Object[]{"", "", "", RouteItem.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new RouteList();
                case 4:
                    return new RouteListBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    parser = RouteList.parser;
                    if(parser == null) {
                        Class cls = RouteList.class;
                        synchronized(cls) {
                            parser = RouteList.parser;
                            if(parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE
                                        );
                                RouteList.parser = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
