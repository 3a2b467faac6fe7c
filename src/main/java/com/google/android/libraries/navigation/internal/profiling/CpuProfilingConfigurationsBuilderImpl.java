/*
 * Collects CpuProfilingConfigurations properties, and build checks that all of them are present
 * before it creates the immutable value. Primitive fields cannot signal absence, so each setter
 * records itself as a bit in flags, while enablement counts as set once it is non-null. build does
 * not reset the builder, so it can be reused or changed afterward.
 */
package com.google.android.libraries.navigation.internal.profiling;

import androidx.compose.foundation.PathShapeHelpers;

import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;

import java.util.Objects;

final class CpuProfilingConfigurationsBuilderImpl extends CpuProfilingConfigurationsBuilder {
    private BatteryEnablement enablement;
    /**
     * Bits set so far: 1 maxBufferSizeBytes, 2 sampleDurationMs, 4 sampleDurationSkewMs, 8
     * sampleFrequencyMicro, 16 samplesPerEpoch.
     */
    private byte flags;
    private int maxBufferSizeBytes;
    private int sampleDurationMs;
    private int sampleDurationSkewMs;
    private int sampleFrequencyMicro;
    private double samplesPerEpoch;

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurationsBuilder
    public final CpuProfilingConfigurationsBuilder setEnablement(BatteryEnablement batteryEnablement) {
        // Fails fast on null, so build can treat null as unset.
        Objects.requireNonNull(batteryEnablement, "Null enablement");
        this.enablement = batteryEnablement;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurationsBuilder
    public final CpuProfilingConfigurationsBuilder setSampleDurationMs(int i) {
        this.sampleDurationMs = i;
        // OR-ing keeps the bit set across repeated calls; the last value wins.
        this.flags = (byte) (this.flags | 2);
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurationsBuilder
    public final CpuProfilingConfigurationsBuilder setSampleDurationSkewMs(int i) {
        this.sampleDurationSkewMs = i;
        this.flags = (byte) (this.flags | 4);
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurationsBuilder
    public final CpuProfilingConfigurationsBuilder setSampleFrequencyMicro(int i) {
        this.sampleFrequencyMicro = i;
        this.flags = (byte) (this.flags | 8);
        return this;
    }

    public final CpuProfilingConfigurationsBuilder setMaxBufferSizeBytes(int i) {
        this.maxBufferSizeBytes = i;
        this.flags = (byte) (this.flags | 1);
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurationsBuilder
    public final CpuProfilingConfigurationsBuilder setSamplesPerEpoch(double d) {
        this.samplesPerEpoch = d;
        this.flags = (byte) (this.flags | 16);
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurationsBuilder
    public final CpuProfilingConfigurations build() {
        // 31 has all five bits set, so every primitive property has been set at least once.
        if (this.flags == 31 && this.enablement != null) {
            // The trailing zero byte only selects the public constructor.
            return new CpuProfilingConfigurationsValue(this.enablement, this.maxBufferSizeBytes, this.sampleDurationMs, this.sampleDurationSkewMs, this.sampleFrequencyMicro, this.samplesPerEpoch, (byte) 0);
        }
        // Example: if only enablement and sampleDurationMs were set, flags is 2, and the list
        // names maxBufferSizeBytes, sampleDurationSkewMs, sampleFrequencyMicro and
        // samplesPerEpoch, each with a leading space.
        StringBuilder sb = new StringBuilder();
        if (this.enablement == null) {
            sb.append(" enablement");
        }
        if ((this.flags & 1) == 0) {
            sb.append(" maxBufferSizeBytes");
        }
        if ((this.flags & 2) == 0) {
            sb.append(" sampleDurationMs");
        }
        if ((this.flags & 4) == 0) {
            sb.append(" sampleDurationSkewMs");
        }
        if ((this.flags & 8) == 0) {
            sb.append(" sampleFrequencyMicro");
        }
        if ((this.flags & 16) == 0) {
            sb.append(" samplesPerEpoch");
        }
        // Reports every missing property at once, not just the first one.
        throw new IllegalStateException(PathShapeHelpers.concatStrings("Missing required properties:", String.valueOf(sb)));
    }

    public CpuProfilingConfigurationsBuilderImpl() {}
}
