package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;

/** Facade class for accessing the TimingFlagValues. */
public final class TimingFlags implements cg_2 {
  /**
   * Shared instance used by every static getter; it is created when the class loads.
   */
  private static TimingFlags instance =
      new TimingFlags();
  private final cg_2<TimingFlagValues> provider;

  /**
   * Returns timing value associated with this flag.
   */
  public static long getTimingValue() {
    // The result is not cached; each call asks the provider again through a().
    return ((TimingFlagValues) instance.a()).getTimingValue();
  }

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isTimingEnabled() {
    return ((TimingFlagValues) instance.a()).isTimingEnabled();
  }

  /**
   * Returns whether the flag is logged.
   */
  public static boolean isTimingLogged() {
    return ((TimingFlagValues) instance.a()).isTimingLogged();
  }

  /**
   * Returns whether the flag is sampled.
   */
  public static boolean isTimingSampled() {
    return ((TimingFlagValues) instance.a()).isTimingSampled();
  }

  /**
   * Returns the value of the boolean flag.
   */
  public static boolean isTimingReported() {
    return ((TimingFlagValues) instance.a()).isTimingReported();
  }

  /**
   * The only public way in, and it always uses TimingFlagDefaults.
   */
  public TimingFlags() {
    this(cj_2.a(new TimingFlagDefaults()));
  }

  /**
   * Private, so the public constructor decides which provider is used.
   */
  private TimingFlags(cg_2<TimingFlagValues> provider) {
    this.provider = cj_2.a(provider);
  }

  private TimingFlagValues getTimingProvider() {
    return provider.a();
  }

  @Override
  public final Object a() {
    return getTimingProvider();
  }
}
