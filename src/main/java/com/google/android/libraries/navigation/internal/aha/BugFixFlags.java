package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;

/** Facade class for accessing the BugFixFlagValues. */
public final class BugFixFlags implements cg_2 {
  /**
   * Shared instance built at class initialization with BugFixFlagDefaults behind it.
   */
  private static BugFixFlags instance = new BugFixFlags();
  private final cg_2<BugFixFlagValues> provider;

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isBackgroundColorCustomizationEnabled() {
    // Each static getter reads through a() on every call, so the facade never holds a stale value.
    return ((BugFixFlagValues) instance.a()).isBackgroundColorCustomizationEnabled();
  }
  public static boolean isClientTypeEnabled() {
    return ((BugFixFlagValues) instance.a()).isClientTypeEnabled();
  }

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isDebuggingRendererVersionEnabled() {
    return ((BugFixFlagValues) instance.a()).isDebuggingRendererVersionEnabled();
  }

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isDelphiIntegrationEnabled() {
    return ((BugFixFlagValues) instance.a()).isDelphiIntegrationEnabled();
  }

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isDestroyInactiveLabelIconStyle() {
    return ((BugFixFlagValues) instance.a()).isDestroyInactiveLabelIconStyle();
  }

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isDetachSurfaceViewEnabled() {
    return ((BugFixFlagValues) instance.a()).isDetachSurfaceViewEnabled();
  }

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean isFixMarkerPositioningWhenNoDragMovement() {
    return ((BugFixFlagValues) instance.a()).isFixMarkerPositioningWhenNoDragMovement();
  }

  /**
   * Returns whether the flag is enabled.
   */
  public static boolean getBugFixProvider() {
    // This reads a boolean despite the get prefix; callers should treat it as a flag.
    return ((BugFixFlagValues) instance.a()).getBugFixProvider();
  }

  /**
   * Always wires in BugFixFlagDefaults; there is no public way to supply another provider.
   */
  public BugFixFlags() {
    this(cj_2.a(new BugFixFlagDefaults()));
  }

  /**
   * Private so the provider is fixed by the public constructor.
   */
  private BugFixFlags(cg_2<BugFixFlagValues> provider) {
    this.provider = cj_2.a(provider);
  }

  private BugFixFlagValues getProvider() {
    return provider.a();
  }

  @Override
  public final Object a() {
    return getProvider();
  }
}
