/*
 * Describes CPU sampling settings as an immutable value that also acts as BatteryOptions. defaults
 * presets every field, so callers override what they need and call build.
 */
package com.google.android.libraries.navigation.internal.profiling;

import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;
import com.google.android.libraries.navigation.internal.battery.BatteryOptions;

public abstract class CpuProfilingConfigurations implements BatteryOptions {
    public static CpuProfilingConfigurationsBuilder defaults() {
        // Presets a 2 MiB buffer, 30000 ms samples with 5000 ms skew, frequency 1000, 5 samples
        // per epoch and DEFAULT enablement.
        return new CpuProfilingConfigurationsBuilderImpl().setMaxBufferSizeBytes(2097152).setSampleDurationMs(30000).setSampleDurationSkewMs(5000).setSampleFrequencyMicro(1000).setSamplesPerEpoch(5.0d).setEnablement(BatteryEnablement.DEFAULT);
    }

    public abstract BatteryEnablement getEnablement();

    public abstract int getMaxBufferSizeBytes();

    public abstract int getSampleDurationMs();

    public abstract int getSampleDurationSkewMs();

    public abstract int getSampleFrequencyMicro();

    public abstract double getSamplesPerEpoch();

    @Override // com.google.android.libraries.navigation.internal.battery.BatteryOptions
    public final boolean isEnabled() {
        // DEFAULT counts as disabled; only EXPLICITLY_ENABLED turns it on.
        return getEnablement() == BatteryEnablement.EXPLICITLY_ENABLED;
    }

    @Override // com.google.android.libraries.navigation.internal.battery.BatteryOptions
    public final int getValue() {
        // A constant, independent of the stored fields.
        return Integer.MAX_VALUE;
    }
}
