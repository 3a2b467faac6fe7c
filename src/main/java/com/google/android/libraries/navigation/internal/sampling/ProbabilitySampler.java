/*
 * Samples events at a rate that shrinks as the same key repeats: the DecayingCounter tracks
 * per-key counts at the clock's current time, and getRate draws against the scaled rate. A
 * non-positive base rate disables it, and getConfig then reports defaultConfig.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.base.StringUtils;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Random;

final class ProbabilitySampler extends AbstractSampler {
    private final DecayingCounter counter;
    private final Clock2 hashProvider;
    private final Random random;
    private final long sampleRate;

    public ProbabilitySampler(SamplingConfig samplingConfig, Random random, DecayingCounter decayingCounter, Clock2 clock2) {
        super(samplingConfig);
        this.random = random;
        this.sampleRate = samplingConfig.sampleRate;
        this.counter = decayingCounter;
        this.hashProvider = clock2;
    }

    /**
     * Divides by sqrt(count) below 50 and by count from 50 up: with base 1000, count 4 gives 500
     * and count 100 gives 10, truncated to int.
     */
    private final long scaledRate(String str) {
        double i;
        int countAndIncrement = this.counter.countAndIncrement(str, this.hashProvider.nowMillis(), 1);
        if (countAndIncrement < 50) {
            i = Math.sqrt(countAndIncrement);
        } else {
            i = countAndIncrement;
        }
        return (int) (this.sampleRate / i);
    }

    @Override
    public final long getRate(@Nullable String str) {
        long j;
        if (StringUtils.isEmpty(str)) {
            j = this.sampleRate;
        } else {
            j = scaledRate(str);
        }
        if (isSampled(j, this.random)) {
            return j;
        }
        return -1L;
    }

    @Override
    public final SamplingConfig getConfig(@Nullable Long l) {
        if (isEnabled()) {
            return updatedConfig(l);
        }
        return defaultConfig();
    }

    @Override
    public final boolean isEnabled() {
        return this.sampleRate > 0;
    }
}
