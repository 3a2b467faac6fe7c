/*
 * Declares the chainable setters for CpuProfilingConfigurations. setMaxBufferSizeBytes is absent
 * here, so only the implementation, as used in defaults, can set the buffer size.
 */
package com.google.android.libraries.navigation.internal.profiling;

import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;

public abstract class CpuProfilingConfigurationsBuilder {
    /**
     * Throws if any required property is still unset.
     */
    public abstract CpuProfilingConfigurations build();

    public abstract CpuProfilingConfigurationsBuilder setEnablement(BatteryEnablement batteryEnablement);

    public abstract CpuProfilingConfigurationsBuilder setSampleDurationMs(int i);

    public abstract CpuProfilingConfigurationsBuilder setSampleDurationSkewMs(int i);

    public abstract CpuProfilingConfigurationsBuilder setSampleFrequencyMicro(int i);

    public abstract CpuProfilingConfigurationsBuilder setSamplesPerEpoch(double d);
}
