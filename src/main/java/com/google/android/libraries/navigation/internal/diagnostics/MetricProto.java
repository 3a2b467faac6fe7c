/*
 * Defines two message classes, each with a builder: MetricBatch, holding a MetricRecord and an int
 * of flags, and MetricRecord, holding timestampNanos, an enabled flag, a label, a count and flags.
 * Each answers runtime requests through a(int, Object), which picks an operation by a one-based
 * index: return the byte 1, return null, pass the default instance and an object array to ap_2.a,
 * create a message, create a builder, return the default instance, or return a lazily created
 * parser. Each class creates its default instance in a static block and registers it with ap_2.a,
 * and its builder and parser are constructed from that default.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.cf_2;
import com.google.android.libraries.navigation.internal.message.cn_2;

public final class MetricProto
{
    public static final class MetricBatch extends ap_2<MetricBatch, MetricBatch.MetricBatchBuilder> implements cf_2
    {
        /**
         * The static block creates and registers this object; case 5 returns it, and both the
         * builder and the parser are constructed from it.
         */
        public static final MetricBatch DEFAULT_INSTANCE;
        /**
         * Left null by the constructor until something assigns it.
         */
        public MetricRecord record;
        public int flags;
        /**
         * Created at most once, on the first index-7 request; volatile so a thread that reads it
         * as non-null also sees the parser fully built.
         */
        private static volatile cn_2<MetricBatch> PARSER;
        
        private MetricBatch() {
        }
        
        // Runtime operations, selected by their one-based index.
        @Override
        public final Object a(final int methodToInvoke, final Object o) {
            // Subtracting one turns index 1 into case 0: a(4, x) returns a new MetricBatch, a(6,
            // x) the shared default and a(7, x) the parser, while 0, 8 or any other index throws
            // UnsupportedOperationException.
            switch (methodToInvoke - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                // This class keeps no memoized flag, so index 1 always answers 1 and index 2
                // ignores its argument and returns null.
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 5: {
                    return MetricBatch.DEFAULT_INSTANCE;
                }
                // Hands the default instance, a string and a two-entry array to ap_2.a and returns
                // its result; nothing here stores that result, so each call repeats the work.
                case 2: {
                    final Object[] array = { "", "" };
                    return ap_2.a(MetricBatch.DEFAULT_INSTANCE, "", array);
                }
                case 4: {
                    return new MetricBatchBuilder();
                }
                // A fresh message with default field values, unlike case 5, which returns the one
                // shared default.
                case 3: {
                    return new MetricBatch();
                }
                case 6: {
                    cn_2<MetricBatch> parser;
                    // Double-checked locking: the unlocked read skips the lock once a parser
                    // exists, and the re-read inside the lock stops two racing threads from each
                    // creating one.
                    if ((parser = MetricBatch.PARSER) == null) {
                        synchronized (MetricBatch.class) {
                            if ((parser = MetricBatch.PARSER) == null) {
                                parser = (MetricBatch.PARSER = new ap_2.a_2<MetricBatch>(MetricBatch.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
            }
        }
        
        static {
            // Assigns DEFAULT_INSTANCE and registers it in one expression, so it is set before the
            // registration call receives it.
            ap_2.a(MetricBatch.class, DEFAULT_INSTANCE = new MetricBatch());
        }

        public static final class MetricBatchBuilder extends ap_2.b_2<MetricBatch, MetricBatchBuilder> implements cf_2
        {
            public MetricBatchBuilder() {
                super(MetricBatch.DEFAULT_INSTANCE);
            }
        }
    }
    
    public static final class MetricRecord extends ap_2<MetricRecord, MetricRecord.MetricRecordBuilder> implements cf_2
    {
        public static final MetricRecord DEFAULT_INSTANCE;
        public long timestampNanos;
        public boolean enabled;
        public String label;
        public int count;
        public int flags;
        private static volatile cn_2<MetricRecord> PARSER;
        
        private MetricRecord() {
            // Gives label a non-null starting value; the other fields keep Java's defaults of 0
            // and false.
            this.label = "";
        }
        
        // Runtime operations, selected by their one-based index.
        @Override
        public final Object a(final int methodToInvoke, final Object o) {
            // Same index layout as MetricBatch.a; only index 3's array differs, here with five
            // entries.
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
                    return MetricRecord.DEFAULT_INSTANCE;
                }
                case 2: {
                    final Object[] array = { "", "", "", "", "" };
                    return ap_2.a(MetricRecord.DEFAULT_INSTANCE, "", array);
                }
                case 4: {
                    return new MetricRecordBuilder();
                }
                case 3: {
                    return new MetricRecord();
                }
                case 6: {
                    cn_2<MetricRecord> parser;
                    if ((parser = MetricRecord.PARSER) == null) {
                        // Each class locks its own Class object, so the batch and record parsers
                        // are created independently without blocking each other.
                        synchronized (MetricRecord.class) {
                            if ((parser = MetricRecord.PARSER) == null) {
                                parser = (MetricRecord.PARSER = new ap_2.a_2<MetricRecord>(MetricRecord.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
            }
        }
        
        static {
            // Same combined assign-and-register step as MetricBatch, run once when MetricRecord
            // initializes.
            ap_2.a(MetricRecord.class, DEFAULT_INSTANCE = new MetricRecord());
        }

        public static final class MetricRecordBuilder extends ap_2.b_2<MetricRecord, MetricRecordBuilder> implements cf_2
        {
            public MetricRecordBuilder() {
                super(MetricRecord.DEFAULT_INSTANCE);
            }
        }
    }
}
