/*
 * Static facade over one shared instance: each static getter calls instance.a(), which returns
 * whatever the wrapped provider yields, casts it to CapabilitiesFlagValues and asks it for one
 * boolean. The public constructor builds that provider around a new CapabilitiesFlagDefaults.
 */
package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;

/** Facade class for accessing the CapabilitiesFlagValues. */
public final class CapabilitiesFlags implements cg_2 {
  /**
   * Created during class initialization, so it exists before either static getter can run.
   */
  private static CapabilitiesFlags instance = new CapabilitiesFlags();
  private final cg_2<CapabilitiesFlagValues> provider;

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isCapabilitiesEnabled() {
    return ((CapabilitiesFlagValues) instance.a()).isCapabilitiesEnabled();
  }

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isCapabilitiesTierEnabled() {
    return ((CapabilitiesFlagValues) instance.a()).isCapabilitiesTierEnabled();
  }

  public CapabilitiesFlags() {
    this(cj_2.a(new CapabilitiesFlagDefaults()));
  }

  private CapabilitiesFlags(cg_2<CapabilitiesFlagValues> provider) {
    this.provider = cj_2.a(provider);
  }

  private CapabilitiesFlagValues getCapabilitiesProvider() {
    return provider.a();
  }

  @Override
  public final Object a() {
    return getCapabilitiesProvider();
  }
}
