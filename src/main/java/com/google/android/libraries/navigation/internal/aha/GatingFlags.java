package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;

/** Facade class for accessing the GatingFlagValues. */
public final class GatingFlags implements cg_2 {
  /**
   * Shared instance created when the class loads; all three getters use it.
   */
  private static GatingFlags instance =
      new GatingFlags();
  private final cg_2<GatingFlagValues> provider;

  /**
   * Returns whether the feature gating is enabled.
   */
  public static boolean isCapabilitiesGatingEnabled() {
    // Each call reads through a() to the provider; nothing is cached in the facade.
    return ((GatingFlagValues) instance.a()).isCapabilitiesGatingEnabled();
  }

  /**
   * Returns whether conforming of Cloud Styling to Tier settings is enabled.
   */
  public static boolean isCloudStylingConformToTierEnabled() {
    return ((GatingFlagValues) instance.a()).isCloudStylingConformToTierEnabled();
  }

  /**
   * Returns whether map tier detection is enabled.
   */
  public static boolean isMapTierDetectionEnabled() {
    return ((GatingFlagValues) instance.a()).isMapTierDetectionEnabled();
  }

  /**
   * Always backed by GatingFlagDefaults.
   */
  public GatingFlags() {
    this(cj_2.a(new GatingFlagDefaults()));
  }

  /**
   * Private, so the provider is fixed by the public constructor.
   */
  private GatingFlags(cg_2<GatingFlagValues> provider) {
    this.provider = cj_2.a(provider);
  }

  private GatingFlagValues getGatingProvider() {
    return provider.a();
  }

  @Override
  public final Object a() {
    return getGatingProvider();
  }
}
