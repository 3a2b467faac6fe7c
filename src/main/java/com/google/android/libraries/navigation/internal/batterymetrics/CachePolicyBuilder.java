/*
 * Abstract builder for BatteryConfigurations: subclasses implement withState and build, while
 * withEnabled maps a boolean to a state through b_2.a.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

/**
 * 缓存策略构造器。
 */
public abstract class CachePolicyBuilder {
    public abstract CachePolicyBuilder withState(com.google.android.libraries.navigation.internal.xr.b_2 state);
    public final CachePolicyBuilder withEnabled(boolean enabled) {
        return this.withState(com.google.android.libraries.navigation.internal.xr.b_2.a(enabled));
    }
    public abstract BatteryConfigurations build();
}
