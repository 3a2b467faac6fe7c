/*
 * Factory whose get() builds a new TimestampStore each time, resolving the Context and Clock2
 * providers at that moment.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class TimestampStoreFactory implements Factory {
  private final Provider<Context> context;
  private final Provider<Clock2> clock;
  private final Provider<SharedPreferences> preferences;
  private TimestampStoreFactory(Provider<Context> context, Provider<Clock2> clock,
      Provider<SharedPreferences> preferences) {
    this.context = context;
    this.clock = clock;
    this.preferences = preferences;
  }

  private static TimestampStore buildTimestampStore(Context context, Clock2 clock,
      Provider<SharedPreferences> preferences) {
    return new TimestampStore(context, clock, preferences);
  }

  public static TimestampStoreFactory create(Provider<Context> context, Provider<Clock2> clock,
      Provider<SharedPreferences> preferences) {
    return new TimestampStoreFactory(context, clock, preferences);
  }

  @Override
  public final Object get() {
    return buildTimestampStore();
  }

  private final TimestampStore buildTimestampStore() {
    // Preferences stay a provider, so the store fetches SharedPreferences at each read or write,
    // while the context and clock stay fixed for that store's lifetime.
    return buildTimestampStore(context.get(), clock.get(), preferences);
  }
}
