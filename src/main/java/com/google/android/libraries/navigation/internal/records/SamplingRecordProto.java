/*
 * Protobuf-lite style message for a sampling record: public fields hold a threshold, rate,
 * minimum, maximum, window, strategy, detail extension and label, while ProtoMessage drives
 * construction, building and parsing through the numbered dynamicMethod operations. A single
 * DEFAULT_INSTANCE is registered with ProtoMessage when the class loads and is the starting point
 * of every Builder.
 */
package com.google.android.libraries.navigation.internal.records;

import com.google.android.libraries.navigation.internal.diagnostics.MetricsProto;
import com.google.android.libraries.navigation.internal.diagnostics.ThresholdsProto;
import com.google.android.libraries.navigation.internal.message.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.message.ProtoType;

public final class SamplingRecordProto {

    public static final class SamplingRecord extends ProtoMessage<SamplingRecord, SamplingRecord.Builder> implements MessageLiteOrBuilder {
        /**
         * Created on first request under the class lock; volatile so the unlocked read sees a
         * fully built parser.
         */
        private static volatile ProtoType<SamplingRecord> PARSER;
        public static final SamplingRecord DEFAULT_INSTANCE = new SamplingRecord();
        public int bitField;
        public ThresholdsProto.Threshold threshold;
        public long rate;
        public long minimum;
        public long maximum;
        public long window;
        public int strategy;
        public MetricsProto.MetricExtension detail;
        /**
         * Starts at 2, outside the 0 and 1 that operation 2 stores, and operation 1 returns it
         * boxed as a Byte.
         */
        private byte memoizedIsInitialized = 2;
        public String label = "";

        /**
         * Each Builder is created over DEFAULT_INSTANCE, the same object operation 6 returns.
         */
        public static final class Builder extends ProtoMessage.MessageBuilder<SamplingRecord, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(SamplingRecord.DEFAULT_INSTANCE);
            }
        }

        static {
            ProtoMessage.registerDefaultInstance(SamplingRecord.class, DEFAULT_INSTANCE);
        }

        /**
         * Private, so new messages come only from operation 4 or the DEFAULT_INSTANCE initializer.
         */
        private SamplingRecord() {
        }

        // Dispatches the generated message operations by their number.
        @Override
        public final Object dynamicMethod(int i, Object obj) {
            // Operations are 1-based: 1 returns the memoized byte, 2 records obj as null (0) or
            // not (1), 3 returns the message info, 4 a new empty message, 5 a new Builder, 6 the
            // default instance and 7 the shared parser; any other number throws
            // UnsupportedOperationException.
            int i2 = i - 1;
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 != 3) {
                            if (i2 != 4) {
                                if (i2 == 5) {
                                    return DEFAULT_INSTANCE;
                                }
                                if (i2 == 6) {
                                    ProtoType<SamplingRecord> protoType = PARSER;
                                    if (protoType == null) {
                                        synchronized (SamplingRecord.class) {
                                            protoType = PARSER;
                                            if (protoType == null) {
                                                protoType = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                                PARSER = protoType;
                                            }
                                        }
                                    }
                                    return protoType;
                                }
                                throw new UnsupportedOperationException();
                            }
                            return new Builder();
                        }
                        return new SamplingRecord();
                    }
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
                }
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            }
            return Byte.valueOf(this.memoizedIsInitialized);
        }
    }
}
