/*
 * Sampler whose on/off state is fixed at construction: when enabled it reports configs from
 * updatedConfig, and when disabled it reports defaultConfig with rate -1.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.SamplingConfig;

final class SwitchSampler extends AbstractSampler {
    private final boolean enabled;

    public SwitchSampler(SamplingConfig samplingConfig, boolean z) {
        super(samplingConfig);
        this.enabled = z;
    }

    private final SamplingConfig selectConfig(@Nullable Long l) {
        if (this.enabled) {
            return updatedConfig(l);
        }
        return defaultConfig();
    }

    @Override
    public final long getRate(@Nullable String str) {
        // Passing null yields either the stored config or its -1 copy, so only an enabled sampler
        // over DEFAULT_INSTANCE maps to 1000, meaning always sampled.
        SamplingConfig selectConfig = selectConfig(null);
        if (selectConfig.equals(SamplingConfig.DEFAULT_INSTANCE)) {
            return 1000L;
        }
        return selectConfig.sampleRate;
    }

    @Override
    public final SamplingConfig getConfig(@Nullable Long l) {
        return selectConfig(l);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
