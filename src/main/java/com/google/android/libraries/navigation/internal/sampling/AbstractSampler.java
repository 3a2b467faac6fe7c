/*
 * Base for samplers built from one SamplingConfig: subclasses decide whether sampling is on and at
 * what rate, and report configs through updatedConfig or defaultConfig. Rates are in thousandths,
 * as isSampled shows, and a rate of -1 marks a config that isSampled never accepts.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;

import java.util.Random;

public abstract class AbstractSampler {
    private final SamplingConfig config;

    public AbstractSampler(SamplingConfig samplingConfig) {
        this.config = samplingConfig;
    }

    /**
     * Copies the stored config, which updatedConfig(null) always returns unchanged, and overwrites
     * its sampleRate with -1.
     */
    public final SamplingConfig defaultConfig() {
        SamplingConfig.Builder newBuilder;
        SamplingConfig updatedConfig = updatedConfig(null);
        newBuilder = (SamplingConfig.Builder) ((ProtoMessage.MessageBuilder) updatedConfig.dynamicMethod(ProtoMessage.ProtoOperation.NEW_BUILDER, null)).mergeFrom(updatedConfig);
        if (!newBuilder.instance.isMutable()) {
            newBuilder.copyOnWrite();
        }
        SamplingConfig samplingConfig = (SamplingConfig) newBuilder.instance;
        // Marks the sample rate as set.
        samplingConfig.samplingStrategy |= 2;
        samplingConfig.sampleRate = -1L;
        return (SamplingConfig) newBuilder.build();
    }

    public abstract SamplingConfig getConfig(@Nullable Long l);

    public abstract long getRate(@Nullable String str);

    public abstract boolean isEnabled();

    public final SamplingConfig updatedConfig(@Nullable Long l) {
        // Only the dynamic event probability strategy, read from the eventLimit field, lets a
        // caller override the rate; any other strategy returns the stored config as is.
        if (SamplingConfig.SamplingStrategy.forNumber(this.config.eventLimit) != SamplingConfig.SamplingStrategy.SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY) {
            return this.config;
        }
        if (l == null || l.longValue() == this.config.sampleRate) {
            return this.config;
        }
        // The result is a fresh config holding only the strategy (presence bit 4) and the new rate
        // (bit 2); other fields of the stored config are not carried over. Example: stored rate
        // 100 and l = 25 give a config with sampleRate 25.
        SamplingConfig.Builder builder = (SamplingConfig.Builder) SamplingConfig.DEFAULT_INSTANCE.newBuilder();
        SamplingConfig.SamplingStrategy forNumber = SamplingConfig.SamplingStrategy.forNumber(this.config.eventLimit);
        if (forNumber == null) {
            forNumber = SamplingConfig.SamplingStrategy.UNKNOWN;
        }
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        SamplingConfig samplingConfig = (SamplingConfig) builder.instance;
        samplingConfig.eventLimit = forNumber.number;
        samplingConfig.samplingStrategy |= 4;
        long longValue = l.longValue();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        SamplingConfig samplingConfig2 = (SamplingConfig) builder.instance;
        samplingConfig2.samplingStrategy |= 2;
        samplingConfig2.sampleRate = longValue;
        return (SamplingConfig) builder.build();
    }

    /**
     * nextDouble() * 1000 lies in [0, 1000), so j = 250 passes about a quarter of the time, j >=
     * 1000 always passes and j <= 0 never does.
     */
    public static boolean isSampled(long j, Random random) {
        return random.nextDouble() * 1000.0d < j;
    }
}
