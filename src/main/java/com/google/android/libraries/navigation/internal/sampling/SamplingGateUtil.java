/*
 * Returns the sampler's answer when the gate is enabled and a fallback otherwise.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto;

final class SamplingGateUtil {

    public static long resolveLong(boolean enabled, AbstractSampler sampler, @Nullable String input) {
        // -1 is the disabled result, the same value SamplingGate returns when rate-limited.
        return enabled ? sampler.getRate(input) : -1L;
    }

    public static DiagnosticsProto.SamplingConfig resolveConfig(boolean enabled, AbstractSampler sampler, @Nullable Long input) {
        return enabled ? sampler.getConfig(input) : sampler.defaultConfig();
    }
}
