/*
 * Holds one immutable set of CPU profiling settings, as produced by
 * CpuProfilingConfigurationsBuilderImpl.build, and gives it value semantics. equals accepts any
 * CpuProfilingConfigurations and compares through its getters, so it works across implementations.
 * hashCode mixes the same fields in the same order, so equal values hash equally. enablement must
 * be non-null, which the builder enforces, because equals and hashCode call methods on it.
 */
package com.google.android.libraries.navigation.internal.profiling;

import androidx.compose.animation.StringBuilderHelpers;

import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;

final class CpuProfilingConfigurationsValue extends CpuProfilingConfigurations {
    private final BatteryEnablement enablement;
    private final int maxBufferSizeBytes;
    private final int sampleDurationMs;
    private final int sampleDurationSkewMs;
    private final int sampleFrequencyMicro;
    private final double samplesPerEpoch;

    /**
     * The byte argument is ignored; this public overload only forwards the other values to the
     * private constructor.
     */
    public CpuProfilingConfigurationsValue(BatteryEnablement batteryEnablement, int i, int i2, int i3, int i4, double d, byte b) {
        this(batteryEnablement, i, i2, i3, i4, d);
    }

    private CpuProfilingConfigurationsValue(BatteryEnablement batteryEnablement, int i, int i2, int i3, int i4, double d) {
        this.enablement = batteryEnablement;
        this.maxBufferSizeBytes = i;
        this.sampleDurationMs = i2;
        this.sampleDurationSkewMs = i3;
        this.sampleFrequencyMicro = i4;
        this.samplesPerEpoch = d;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurations
    public final BatteryEnablement getEnablement() {
        return this.enablement;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurations
    public final int getMaxBufferSizeBytes() {
        return this.maxBufferSizeBytes;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurations
    public final int getSampleDurationMs() {
        return this.sampleDurationMs;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurations
    public final int getSampleDurationSkewMs() {
        return this.sampleDurationSkewMs;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurations
    public final int getSampleFrequencyMicro() {
        return this.sampleFrequencyMicro;
    }

    @Override // com.google.android.libraries.navigation.internal.profiling.CpuProfilingConfigurations
    public final double getSamplesPerEpoch() {
        return this.samplesPerEpoch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CpuProfilingConfigurations) {
            CpuProfilingConfigurations cpuProfilingConfigurations = (CpuProfilingConfigurations) obj;
            // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
            // which matches hashCode.
            if (this.enablement.equals(cpuProfilingConfigurations.getEnablement()) && this.maxBufferSizeBytes == cpuProfilingConfigurations.getMaxBufferSizeBytes() && this.sampleDurationMs == cpuProfilingConfigurations.getSampleDurationMs() && this.sampleDurationSkewMs == cpuProfilingConfigurations.getSampleDurationSkewMs() && this.sampleFrequencyMicro == cpuProfilingConfigurations.getSampleFrequencyMicro() && Double.doubleToLongBits(this.samplesPerEpoch) == Double.doubleToLongBits(cpuProfilingConfigurations.getSamplesPerEpoch())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the next field into the running value and multiplies by 1000003. Starting
        // from enablement's hash h, the first steps give ((h ^ 1000003) * 1000003) ^
        // maxBufferSizeBytes, and int overflow wraps silently.
        double d = this.samplesPerEpoch;
        // The double is folded to an int by XORing the high and low halves of its bit pattern, the
        // same way Double.hashCode does.
        return ((((((((((this.enablement.hashCode() ^ 1000003) * 1000003) ^ this.maxBufferSizeBytes) * 1000003) ^ this.sampleDurationMs) * 1000003) ^ this.sampleDurationSkewMs) * 1000003) ^ this.sampleFrequencyMicro) * 1000003) ^ ((int) (Double.doubleToLongBits(d) ^ (Double.doubleToLongBits(d) >>> 32)));
    }

    @Override
    public final String toString() {
        // String.valueOf accepts a null enablement here, unlike equals and hashCode.
        String enablementText = String.valueOf(this.enablement);
        int i = this.maxBufferSizeBytes;
        int i2 = this.sampleDurationMs;
        int i3 = this.sampleDurationSkewMs;
        int i4 = this.sampleFrequencyMicro;
        double d = this.samplesPerEpoch;
        // Fields are written as name=value pairs separated by commas, in declaration order, ending
        // with a closing brace.
        StringBuilder sb = new StringBuilder("CpuProfilingConfigurations{enablement=");
        sb.append(enablementText);
        sb.append(", maxBufferSizeBytes=");
        sb.append(i);
        sb.append(", sampleDurationMs=");
        StringBuilderHelpers.appendFields(sb, i2, ", sampleDurationSkewMs=", i3, ", sampleFrequencyMicro=");
        sb.append(i4);
        sb.append(", samplesPerEpoch=");
        sb.append(d);
        sb.append("}");
        return sb.toString();
    }
}
