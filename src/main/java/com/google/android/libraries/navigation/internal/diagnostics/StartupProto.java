/*
 * Defines the startup and tracing message classes, each with a builder: SpanInfo with a kind, a
 * label and start, end and duration times; StartupMetrics with many long timings, two SpanInfo
 * scenarios, an Integer-to-Long extras map and a state number; TraceEvent with timings, a name, a
 * label, a type and metadata; EmptyMarker with no fields; and TraceConfig with a mode, a be_2 of
 * TraceEvent and a StartupMetrics. Each class answers runtime requests through a(int, Object),
 * switching on a one-based operation index, and registers one DEFAULT_INSTANCE from which its
 * builder and lazily built parser are constructed. Three nested enums translate numbers through
 * forNumber and a(), each offering a singleton verifier whose check calls that same forNumber, and
 * the message classes place those verifiers in the object arrays they pass to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.aw;
import com.google.android.libraries.navigation.internal.message.ay;
import com.google.android.libraries.navigation.internal.message.be_2;
import com.google.android.libraries.navigation.internal.message.bw;
import com.google.android.libraries.navigation.internal.message.by;
import com.google.android.libraries.navigation.internal.message.cf_2;
import com.google.android.libraries.navigation.internal.message.cn_2;
import com.google.android.libraries.navigation.internal.message.cr;
import com.google.android.libraries.navigation.internal.message.eh_2;

public final class StartupProto
{
    public static final class SpanInfo extends ap_2<SpanInfo, SpanInfo.SpanInfoBuilder> implements cf_2
    {
        /**
         * Created in its declaration, which runs before the static block at the end of the class,
         * so the registration there receives this object rather than null.
         */
        public static final SpanInfo DEFAULT_INSTANCE = new SpanInfo();
        public int kind;
        public String label;
        public long startNanos;
        public long endNanos;
        public long durationNanos;
        /**
         * One lazily created parser per class; volatile so a thread that sees it non-null also
         * sees it fully built.
         */
        private static volatile cn_2<SpanInfo> PARSER;
        
        private SpanInfo() {
            // The label starts non-null; kind and the three long times keep Java's zero default.
            this.label = "";
        }
        
        // Runtime operations, selected by their one-based index.
        @Override
        public final Object a(final int methodToInvoke, final Object o) {
            // Subtracting one turns index 1 into case 0: a(4, x) yields a new SpanInfo, a(5, x) a
            // new builder, a(6, x) the shared default and a(7, x) the parser; 0, 8 or any other
            // index throws UnsupportedOperationException.
            switch (methodToInvoke - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                // SpanInfo keeps no memoized state, so index 1 always answers 1 and index 2
                // ignores its argument.
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 5: {
                    return SpanInfo.DEFAULT_INSTANCE;
                }
                case 2: {
                    // Five entries go to ap_2.a with the default instance; nothing here stores the
                    // result, so it is rebuilt on every call.
                    final Object[] array = { "", "", "", "", "" };
                    return ap_2.a(SpanInfo.DEFAULT_INSTANCE, "", array);
                }
                case 4: {
                    return new SpanInfoBuilder();
                }
                case 3: {
                    return new SpanInfo();
                }
                case 6: {
                    cn_2<SpanInfo> parser;
                    // Double-checked locking: the unlocked read is the fast path once a parser
                    // exists, and the locked re-read keeps two racing threads from each creating
                    // one.
                    if ((parser = SpanInfo.PARSER) == null) {
                        synchronized (SpanInfo.class) {
                            if ((parser = SpanInfo.PARSER) == null) {
                                parser = (SpanInfo.PARSER = new ap_2.a_2<SpanInfo>(SpanInfo.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
            }
        }
        
        static {
            // Registers the already-built default with ap_2.a once, when the class initializes.
            ap_2.a(SpanInfo.class, SpanInfo.DEFAULT_INSTANCE);
        }

        public static final class SpanInfoBuilder extends ap_2.b_2<SpanInfo, SpanInfoBuilder> implements cf_2
        {
            public SpanInfoBuilder() {
                // Hands the shared default instance to the ap_2.b_2 constructor, so every builder
                // is tied to the same starting object.
                super(SpanInfo.DEFAULT_INSTANCE);
            }
        }
    }
    
    public static final class StartupMetrics extends ap_2<StartupMetrics, StartupMetrics.StartupMetricsBuilder> implements cf_2
    {
        /**
         * Declared before the static block, so it already exists when that block registers it;
         * index 6 returns it.
         */
        public static final StartupMetrics DEFAULT_INSTANCE = new StartupMetrics();
        public long totalNanos;
        public long firstLoadNanos;
        public long firstPaintNanos;
        public long firstInputNanos;
        public long idleNanos;
        public long cpuNanos;
        public long networkNanos;
        public long diskNanos;
        public long gcNanos;
        public SpanInfo startScenario;
        public SpanInfo endScenario;
        public long parseNanos;
        public long layoutNanos;
        public long drawNanos;
        public long renderNanos;
        /**
         * The builder writes through getExtras rather than this field, so the shared starting
         * object is replaced before any put.
         */
        public by<Integer, Long> extras;
        /**
         * Stored as an int; StartupState.forNumber turns it back into a constant and yields null
         * for numbers outside 0 to 4.
         */
        public int state;
        public boolean hasError;
        public boolean isCold;
        public long jankCount;
        public long frameCount;
        public int sampleCount;
        private static volatile cn_2<StartupMetrics> PARSER;
        
        private StartupMetrics() {
            // Every new StartupMetrics, the default included, starts out referencing the same by.a
            // object.
            this.extras = (by<Integer, Long>) by.a;
        }
        
        // Replaces the shared empty map with a mutable copy before handing it out.
        public final by<Integer, Long> getExtras() {
            // Tested on every call: once the current map's b flag is true, that same map is
            // returned without being replaced again.
            if (!this.extras.b) {
                this.extras = this.extras.a();
            }
            // Returns the field itself, so a caller's put lands in this message's map.
            return this.extras;
        }
        
        // Runtime operations, selected by their one-based index.
        @Override
        public final Object a(final int methodToInvoke, final Object o) {
            // Same index layout as SpanInfo.a; only index 3's array differs.
            switch (methodToInvoke - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 5: {
                    return StartupMetrics.DEFAULT_INSTANCE;
                }
                case 2: {
                    // Of 24 entries, index 13 holds StartupMetricsDefaults.extrasDefaults and
                    // index 20 the StartupState verifier; inserting or removing any entry shifts
                    // both positions in what ap_2.a receives.
                    final Object[] array = { "", "", "", "", "", "", "", "", "", "", "", "", "", StartupMetricsDefaults.extrasDefaults, "", "", "", "", "", "", StartupState.getVerifier(), "", "", "" };
                    return ap_2.a(StartupMetrics.DEFAULT_INSTANCE, "", array);
                }
                case 4: {
                    return new StartupMetricsBuilder();
                }
                case 3: {
                    return new StartupMetrics();
                }
                case 6: {
                    cn_2<StartupMetrics> parser;
                    if ((parser = StartupMetrics.PARSER) == null) {
                        synchronized (StartupMetrics.class) {
                            if ((parser = StartupMetrics.PARSER) == null) {
                                // Each message class locks its own Class object, so parsers of
                                // different classes are created without blocking each other.
                                parser = (StartupMetrics.PARSER = new ap_2.a_2<StartupMetrics>(StartupMetrics.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
            }
        }
        
        static {
            ap_2.a(StartupMetrics.class, StartupMetrics.DEFAULT_INSTANCE);
        }

        public static final class StartupMetricsBuilder extends ap_2.b_2<StartupMetrics, StartupMetricsBuilder> implements cf_2
        {
            public StartupMetricsBuilder() {
                super(StartupMetrics.DEFAULT_INSTANCE);
            }

            /**
             * Boxes i into an Integer key and j into a Long value and puts them into the extras of
             * the message super.b holds, reaching the map through getExtras so that message's own
             * map is written rather than the shared starting object; returns this, so calls chain,
             * as in putExtra(1, 5L).putExtra(2, 7L).
             */
            public final StartupMetricsBuilder putExtra(final int i, final long j) {
                // Whenever super.b.B() is false, r() runs first; the cast and the write below read
                // super.b afterwards, so they use whatever message it holds once that call
                // returns.
                if (!super.b.B()) {
                    super.r();
                }
                ((StartupMetrics)super.b).getExtras().put(i, j);
                return this;
            }
        }
        
        public static final class StartupMetricsDefaults
        {
            /**
             * Built once, when StartupMetricsDefaults is first initialized, by bw.a from
             * eh_2.INT32 with 0 and eh_2.INT64 with 0L; StartupMetrics.a passes it to ap_2.a at
             * array index 13.
             */
            public static final bw<Integer, Long> extrasDefaults;
            
            static {
                extrasDefaults = bw.a(eh_2.INT32, 0, eh_2.INT64, 0L);
            }
        }

        public enum StartupState implements aw
        {
            UNKNOWN(0),
            COLD(1),
            WARM(2),
            NAVIGATION_BACKGROUND(3),
            NAVIGATION_FOREGROUND(4);
            
            public final int number;
            
            private StartupState(final int number) {
                this.number = number;
            }
            
            /**
             * Returns the constant's number, so forNumber(x.a()) gives x back for each of the five
             * constants.
             */
            @Override
            public final int a() {
                return this.number;
            }
            
            /**
             * Builds a debug string from the class name, a hex identity hash, the number and the
             * name, such as
             * <com.google.android.libraries.navigation.internal.diagnostics.StartupProto$StartupMetrics$StartupState@1b6d3586
             * number=1 name=COLD>; the hash can differ between runs, so the text is not stable for
             * comparison.
             */
            @Override
            public final String toString() {
                final Class<StartupState> clazz = StartupState.class;
                final StringBuilder sb = new StringBuilder();
                sb.append("<");
                sb.append(clazz.getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" number=");
                sb.append(this.number);
                sb.append(" name=");
                sb.append(this.name());
                sb.append('>');
                return sb.toString();
            }
            
            /**
             * Maps 0 to 4 onto the constants in declaration order and returns null for anything
             * else, negatives included, so forNumber(2) is WARM and forNumber(5) is null.
             */
            public static StartupState forNumber(final int n) {
                switch (n) {
                    default: {
                        return null;
                    }
                    case 4: {
                        return StartupState.NAVIGATION_FOREGROUND;
                    }
                    case 3: {
                        return StartupState.NAVIGATION_BACKGROUND;
                    }
                    case 2: {
                        return StartupState.WARM;
                    }
                    case 1: {
                        return StartupState.COLD;
                    }
                    case 0: {
                        return StartupState.UNKNOWN;
                    }
                }
            }
            
            /**
             * Returns the same StartupStateVerifier object on each call; it accepts exactly the
             * numbers forNumber maps, 0 to 4.
             */
            public static ay getVerifier() {
                return StartupStateVerifier.INSTANCE;
            }
        }
    }
    
    public static final class TraceEvent extends ap_2<TraceEvent, TraceEvent.TraceEventBuilder> implements cf_2
    {
        /**
         * Created in its declaration, ahead of the static block that registers it.
         */
        public static final TraceEvent DEFAULT_INSTANCE = new TraceEvent();
        public long startNanos;
        public long endNanos;
        public long cpuNanos;
        public long gcNanos;
        public long idleNanos;
        public int flags;
        public String name;
        public String label;
        public int type;
        public InstantMapper.MetricExtension metadata;
        /**
         * Starts at 2 in the constructor; index 2 overwrites it with 0 or 1 and index 1 returns
         * the current value, so a fresh event answers 2 until index 2 has run.
         */
        private byte memoizedIsInitialized;
        private static volatile cn_2<TraceEvent> PARSER;
        
        private TraceEvent() {
            this.memoizedIsInitialized = 2;
            this.name = "";
            this.label = "";
        }
        
        // Runtime operations, selected by their one-based index.
        @Override
        public final Object a(final int methodToInvoke, final Object o) {
            switch (methodToInvoke - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 1: {
                    // A null argument stores 0 and anything else 1: a(2, null) followed by a(1,
                    // null) returns (byte)0, while a(2, Boolean.TRUE) makes the next a(1, null)
                    // return 1.
                    this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                    return null;
                }
                case 5: {
                    return TraceEvent.DEFAULT_INSTANCE;
                }
                case 2: {
                    // Eleven entries, with the TraceType verifier at index 8; its position is
                    // fixed by this literal and reaches ap_2.a in that order.
                    final Object[] array = { "", "", "", "", "", "", "", "", TraceType.getVerifier(), "", "" };
                    return ap_2.a(TraceEvent.DEFAULT_INSTANCE, "", array);
                }
                case 4: {
                    return new TraceEventBuilder();
                }
                case 3: {
                    return new TraceEvent();
                }
                case 6: {
                    cn_2<TraceEvent> parser;
                    if ((parser = TraceEvent.PARSER) == null) {
                        synchronized (TraceEvent.class) {
                            if ((parser = TraceEvent.PARSER) == null) {
                                parser = (TraceEvent.PARSER = new ap_2.a_2<TraceEvent>(TraceEvent.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
            }
        }
        
        static {
            ap_2.a(TraceEvent.class, TraceEvent.DEFAULT_INSTANCE);
        }

        /**
         * Numbers 0 to 5 in declaration order, converted one way by a() and the other by
         * forNumber.
         */
        public enum TraceType implements aw
        {
            NONE(0),
            TRACE(1),
            /**
             * Still returned by forNumber(2), so a stored 2 keeps resolving to a constant and
             * passes the TraceType verifier.
             */
            @Deprecated
            DEPRECATED_SCENARIO(2),
            METRIC(3),
            TIMER(4),
            DOMINANT_SPAN(5);
            
            public final int number;
            
            private TraceType(final int number) {
                this.number = number;
            }
            
            @Override
            public final int a() {
                return this.number;
            }
            
            /**
             * Same format as StartupState.toString, e.g. ending in number=5 name=DOMINANT_SPAN for
             * the last constant, after the class name and an identity hash that can vary between
             * runs.
             */
            @Override
            public final String toString() {
                final Class<TraceType> clazz = TraceType.class;
                final StringBuilder sb = new StringBuilder();
                sb.append("<");
                sb.append(clazz.getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" number=");
                sb.append(this.number);
                sb.append(" name=");
                sb.append(this.name());
                sb.append('>');
                return sb.toString();
            }
            
            /**
             * Maps 0 to 5 onto the constants in declaration order and returns null otherwise, so
             * forNumber(6) is null.
             */
            public static TraceType forNumber(final int n) {
                switch (n) {
                    default: {
                        return null;
                    }
                    case 5: {
                        return TraceType.DOMINANT_SPAN;
                    }
                    case 4: {
                        return TraceType.TIMER;
                    }
                    case 3: {
                        return TraceType.METRIC;
                    }
                    case 2: {
                        return TraceType.DEPRECATED_SCENARIO;
                    }
                    case 1: {
                        return TraceType.TRACE;
                    }
                    case 0: {
                        return TraceType.NONE;
                    }
                }
            }
            
            /**
             * Returns the shared TraceTypeVerifier, which accepts exactly the numbers 0 to 5.
             */
            public static ay getVerifier() {
                return TraceTypeVerifier.INSTANCE;
            }
        }

        public static final class TraceEventBuilder extends ap_2.b_2<TraceEvent, TraceEventBuilder> implements cf_2
        {
            public TraceEventBuilder() {
                super(TraceEvent.DEFAULT_INSTANCE);
            }
        }
    }
    
    public static final class EmptyMarker extends ap_2<EmptyMarker, EmptyMarker.EmptyMarkerBuilder> implements cf_2
    {
        /**
         * Left unassigned here and set by the static block, which creates and registers the
         * instance in one step.
         */
        public static final EmptyMarker DEFAULT_INSTANCE;
        private byte memoizedIsInitialized;
        private static volatile cn_2<EmptyMarker> PARSER;
        
        private EmptyMarker() {
            // Starts the memoized byte at 2, the same as TraceEvent and TraceConfig; index 2 later
            // sets it to 0 or 1.
            this.memoizedIsInitialized = 2;
        }
        
        // Runtime operations, selected by their one-based index.
        @Override
        public final Object a(final int methodToInvoke, final Object o) {
            switch (methodToInvoke - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 1: {
                    this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                    return null;
                }
                case 5: {
                    return EmptyMarker.DEFAULT_INSTANCE;
                }
                case 2: {
                    // No fields, so an empty array goes to ap_2.a; index 1 still answers from the
                    // memoized byte.
                    return ap_2.a(EmptyMarker.DEFAULT_INSTANCE, "", new Object[0]);
                }
                case 4: {
                    return new EmptyMarkerBuilder();
                }
                case 3: {
                    return new EmptyMarker();
                }
                case 6: {
                    cn_2<EmptyMarker> parser;
                    if ((parser = EmptyMarker.PARSER) == null) {
                        synchronized (EmptyMarker.class) {
                            if ((parser = EmptyMarker.PARSER) == null) {
                                parser = (EmptyMarker.PARSER = new ap_2.a_2<EmptyMarker>(EmptyMarker.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
            }
        }
        
        static {
            // Assigns and registers the default in one expression, so it is never null when the
            // registration call receives it.
            ap_2.a(EmptyMarker.class, DEFAULT_INSTANCE = new EmptyMarker());
        }

        public static final class EmptyMarkerBuilder extends ap_2.b_2<EmptyMarker, EmptyMarkerBuilder> implements cf_2
        {
            public EmptyMarkerBuilder() {
                super(EmptyMarker.DEFAULT_INSTANCE);
            }
        }
    }
    
    public static final class TraceConfig extends ap_2<TraceConfig, TraceConfig.TraceConfigBuilder> implements cf_2
    {
        /**
         * Created in its declaration, ahead of the static block that registers it.
         */
        public static final TraceConfig DEFAULT_INSTANCE = new TraceConfig();
        public int mode;
        public int flags;
        public long durationNanos;
        /**
         * Starts as the shared cr.b object, viewed as be_2<TraceEvent>, in every new TraceConfig
         * including the default.
         */
        public be_2<TraceEvent> events;
        /**
         * Left null by the constructor until something assigns it.
         */
        public StartupMetrics startup;
        /**
         * Starts at 2 and follows the same index-1 and index-2 rules as TraceEvent's flag.
         */
        private byte memoizedIsInitialized;
        private static volatile cn_2<TraceConfig> PARSER;
        
        private TraceConfig() {
            this.memoizedIsInitialized = 2;
            this.events = (be_2<TraceEvent>)(be_2)cr.b;
        }
        
        // Runtime operations, selected by their one-based index.
        @Override
        public final Object a(final int methodToInvoke, final Object o) {
            switch (methodToInvoke - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    return this.memoizedIsInitialized;
                }
                case 1: {
                    this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                    return null;
                }
                case 5: {
                    return TraceConfig.DEFAULT_INSTANCE;
                }
                case 2: {
                    // Seven entries: TraceEvent.class at index 3 and the TraceMode verifier at
                    // index 5, with strings elsewhere; their positions are fixed by this literal.
                    final Object[] array = { "", "", "", TraceEvent.class, "", TraceMode.getVerifier(), "" };
                    return ap_2.a(TraceConfig.DEFAULT_INSTANCE, "", array);
                }
                case 4: {
                    return new TraceConfigBuilder();
                }
                case 3: {
                    return new TraceConfig();
                }
                case 6: {
                    cn_2<TraceConfig> parser;
                    if ((parser = TraceConfig.PARSER) == null) {
                        synchronized (TraceConfig.class) {
                            if ((parser = TraceConfig.PARSER) == null) {
                                parser = (TraceConfig.PARSER = new ap_2.a_2<TraceConfig>(TraceConfig.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
            }
        }
        
        static {
            ap_2.a(TraceConfig.class, TraceConfig.DEFAULT_INSTANCE);
        }

        /**
         * Numbers 0 to 3 in declaration order, converted by a() and forNumber.
         */
        public enum TraceMode implements aw
        {
            UNKNOWN(0),
            TIKTOK_TRACE(1),
            MINI_TRACE(2),
            PRIMES_TRACE(3);
            
            public final int number;
            
            private TraceMode(final int number) {
                this.number = number;
            }
            
            @Override
            public final int a() {
                return this.number;
            }
            
            @Override
            public final String toString() {
                final Class<TraceMode> clazz = TraceMode.class;
                final StringBuilder sb = new StringBuilder();
                sb.append("<");
                sb.append(clazz.getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" number=");
                sb.append(this.number);
                sb.append(" name=");
                sb.append(this.name());
                sb.append('>');
                return sb.toString();
            }
            
            /**
             * Maps 0 to 3 onto the four constants in declaration order and returns null for
             * anything else, so forNumber(4) and forNumber(-1) are both null and TraceModeVerifier
             * rejects them.
             */
            public static TraceMode forNumber(final int n) {
                switch (n) {
                    default: {
                        return null;
                    }
                    case 3: {
                        return TraceMode.PRIMES_TRACE;
                    }
                    case 2: {
                        return TraceMode.MINI_TRACE;
                    }
                    case 1: {
                        return TraceMode.TIKTOK_TRACE;
                    }
                    case 0: {
                        return TraceMode.UNKNOWN;
                    }
                }
            }
            
            /**
             * Returns the same TraceModeVerifier object on each call.
             */
            public static ay getVerifier() {
                return TraceModeVerifier.INSTANCE;
            }
        }

        public static final class TraceConfigBuilder extends ap_2.b_2<TraceConfig, TraceConfigBuilder> implements cf_2
        {
            public TraceConfigBuilder() {
                // Hands the shared default instance to the ap_2.b_2 constructor.
                super(TraceConfig.DEFAULT_INSTANCE);
            }
        }
    }
}
