/*
 * Supplies TripRequestModifier objects through its override of a(). The static create stores a
 * RequestModifier provider and a FeatureFlags provider, and each call to a() constructs a new
 * TripRequestModifier. That modifier is handed the two providers themselves, not values taken from
 * them.
 */
package com.google.android.libraries.navigation.internal.navrequest;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.featureflags.FeatureFlags;

public final class ModifierFactory implements d {

  private final a_2<RequestModifier> modifierProvider;
  private final a_2<FeatureFlags> flagsProvider;

  private ModifierFactory(
      a_2<RequestModifier> modifierProvider, a_2<FeatureFlags> flagsProvider) {
    this.modifierProvider = modifierProvider;
    this.flagsProvider = flagsProvider;
  }

  public static ModifierFactory create(
      a_2<RequestModifier> modifierProvider, a_2<FeatureFlags> flagsProvider) {
    return new ModifierFactory(modifierProvider, flagsProvider);
  }

  private final TripRequestModifier createModifier() {
    return newModifier(modifierProvider, flagsProvider);
  }

  private static TripRequestModifier newModifier(
      a_2<RequestModifier> modifierProvider, a_2<FeatureFlags> flagsProvider) {
    return new TripRequestModifier(modifierProvider, flagsProvider);
  }

  /**
   * Returns a new instance on every call; nothing is cached, so two calls never share a modifier.
   */
  @Override
  public final Object a() {
    return createModifier();
  }
}
