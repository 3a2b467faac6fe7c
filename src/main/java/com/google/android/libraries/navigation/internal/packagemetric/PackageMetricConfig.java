package com.google.android.libraries.navigation.internal.packagemetric;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;
import com.google.android.libraries.navigation.internal.battery.BatteryOptions;

/**
 * Contains values to configure various package metrics.
 */
public abstract class PackageMetricConfig implements BatteryOptions {
    @Override
    public final int getValue() {
        // Final, so every package metric config reports the same value.
        return Integer.MAX_VALUE;
    }

    /** State of the metric. */
    public abstract BatteryEnablement getState();

    /** True if the metric is explicitly enabled. */
    @Override
    public final boolean isEnabled() {
        // DEFAULT and any other state count as disabled.
        return getState() == BatteryEnablement.EXPLICITLY_ENABLED;
    }

    /** If true, package stats are not captured automatically. */
    public abstract boolean isManualCapture();

    /** Filters for the metric. */
    public abstract Optional<PackageMetricRecord> getFilters();

    public static final PackageMetricConfigBuilder builder() {
        // Defaults are automatic capture, no filters and DEFAULT state. isEnabled() stays false
        // until the state is set explicitly.
        return new PackageMetricConfigImpl()
                .setManualCapture(false)
                .setFilters((Optional) Absent.INSTANCE)
                .setState(BatteryEnablement.DEFAULT);
    }
}
