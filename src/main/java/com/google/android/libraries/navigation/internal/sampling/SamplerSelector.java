/*
 * Picks an AbstractSampler for a SamplingConfig from the ordinal of its strategy, sharing one
 * Random, DecayingCounter and clock among the samplers it builds.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Random;

final class SamplerSelector {
    /**
     * An enabled switch over the default config, so getRate on it gives 1000.
     */
    public static final AbstractSampler defaultSampler = new SwitchSampler(SamplingConfig.DEFAULT_INSTANCE, true);
    private final DecayingCounter counter;
    private final Clock2 hashProvider;
    private final Random random;

    public SamplerSelector(Random random, DecayingCounter decayingCounter, Clock2 clock2) {
        this.random = random;
        this.hashProvider = clock2;
        this.counter = decayingCounter;
    }

    public final AbstractSampler selectSampler(SamplingConfig samplingConfig) {
        SamplingConfig.SamplingStrategy forNumber = SamplingConfig.SamplingStrategy.forNumber(samplingConfig.eventLimit);
        if (forNumber == null) {
            forNumber = SamplingConfig.SamplingStrategy.UNKNOWN;
        }
        // Ordinal 1 enables only a rate of exactly 1000; 3 draws once now, so a rate of 300 yields
        // an enabled sampler about 30% of the time and that outcome stays fixed; 4 swaps the
        // config for DEFAULT_INSTANCE; 5 uses ProbabilitySampler; anything else, including an
        // unknown number, yields an enabled switch over the given config.
        int ordinal = forNumber.ordinal();
        if (ordinal != 1) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        return new ProbabilitySampler(samplingConfig, this.random, this.counter, this.hashProvider);
                    }
                } else {
                    samplingConfig = SamplingConfig.DEFAULT_INSTANCE;
                }
            } else {
                return new SwitchSampler(samplingConfig, AbstractSampler.isSampled(samplingConfig.sampleRate, this.random));
            }
        } else {
            return new SwitchSampler(samplingConfig, samplingConfig.sampleRate == 1000);
        }
        return new SwitchSampler(samplingConfig, true);
    }
}
