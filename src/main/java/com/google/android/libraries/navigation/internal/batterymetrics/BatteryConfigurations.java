package com.google.android.libraries.navigation.internal.batterymetrics;

/**
 * 电池缓存策略配置。
 */
public abstract class BatteryConfigurations
    implements com.google.android.libraries.navigation.internal.xr.a_2 {

  /** Returns the resolver function. */
  public abstract Resolver resolver();

  /** Returns the cache state. */
  public abstract com.google.android.libraries.navigation.internal.xr.b_2 state();

  /**
   * 固定返回 Integer.MAX_VALUE。
   */
  @Override
  public final int a() {
    // Final, so every subclass reports Integer.MAX_VALUE.
    return Integer.MAX_VALUE;
  }

  /** Returns true only if the stats are explicitly enabled. */
  @Override
  public final boolean b() {
    // DEFAULT and any other state count as disabled; only EXPLICITLY_ENABLED returns true.
    return state() == com.google.android.libraries.navigation.internal.xr.b_2.EXPLICITLY_ENABLED;
  }

  /** Returns a builder with the null resolver and the default state. */
  public static CachePolicyBuilder defaultBuilder() {
    // A caller that changes nothing gets a resolver that always yields null and the DEFAULT state.
    return new CachePolicyBuilderImpl()
        .withResolver(NullResolver.INSTANCE)
        .withState(com.google.android.libraries.navigation.internal.xr.b_2.DEFAULT);
  }
}
