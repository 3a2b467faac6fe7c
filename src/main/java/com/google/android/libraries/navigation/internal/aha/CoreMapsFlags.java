package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;

/** Facade class for accessing the CoreMapsFlagValues. */
public final class CoreMapsFlags implements cg_2 {
  /**
   * Shared instance used by both static getters; it is created when the class loads.
   */
  private static CoreMapsFlags instance =
      new CoreMapsFlags();
  private final cg_2<CoreMapsFlagValues> provider;

  /**
   * Returns whether the flag to enable setting callout to be non-clobbering is enabled.
   */
  public static boolean isCalloutNonClobberingEnabled() {
    // The facade name differs from the underlying method name; both read the same value.
    return ((CoreMapsFlagValues) instance.a()).enableCalloutToBeNonClobbering();
  }

  /**
   * Returns whether the flag to enable managed thread communication labeler is enabled.
   */
  public static boolean isManagedThreadCommunicationLabelerEnabled() {
    return ((CoreMapsFlagValues) instance.a()).enableManagedThreadCommunicationLabeler();
  }

  /**
   * Always backed by CoreMapsFlagDefaults.
   */
  public CoreMapsFlags() {
    this(cj_2.a(new CoreMapsFlagDefaults()));
  }

  /**
   * Private, so the public constructor decides the provider.
   */
  private CoreMapsFlags(cg_2<CoreMapsFlagValues> provider) {
    this.provider = cj_2.a(provider);
  }

  private CoreMapsFlagValues getCoreMapsProvider() {
    return provider.a();
  }

  @Override
  public final Object a() {
    return getCoreMapsProvider();
  }
}
