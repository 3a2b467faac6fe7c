/*
 * Factory that stores providers for a request modifier and a request config. On each create call
 * it pulls instances from them and bundles them with a trip and settings into a
 * TripRequestBuilder, after null-checking everything.
 */
package com.google.android.libraries.navigation.internal.navrequest;

import androidx.compose.foundation.a_2;

import com.google.android.libraries.navigation.internal.config.RequestConfig;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.settings.NavigationSettings;

public final class TripRequestModifier
{
  private final Provider<RequestModifier> modifierProvider;
  private final Provider<RequestConfig> configProvider;

  public TripRequestModifier(
      Provider<RequestModifier> modifierProvider,
      Provider<RequestConfig> configProvider)
  {
    this.modifierProvider =
        checkNotNull(modifierProvider, 1);
    this.configProvider =
        checkNotNull(configProvider, 2);
  }

  /**
   * Providers are queried on every call, so each builder gets what they return at that moment; in
   * the error, indices 1 to 4 name the modifier, config, trip and settings.
   */
  public final TripRequestBuilder create(
      TransitProtos.Trip trip, NavigationSettings navigationSettings)
  {
    return new TripRequestBuilder(
        checkNotNull(modifierProvider.get(), 1),
        checkNotNull(configProvider.get(), 2),
        checkNotNull(trip, 3),
        checkNotNull(navigationSettings, 4));
  }

  /**
   * Returns non-null input unchanged, so checks can wrap arguments inline.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          a_2.b(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              argumentIndex));
    }
    return reference;
  }
}
