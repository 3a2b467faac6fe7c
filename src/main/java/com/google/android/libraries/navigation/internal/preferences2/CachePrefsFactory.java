/*
 * Factory that, on each get(), pulls an optional SharedPreferences and a Context from its
 * providers and returns the preferences wrapped by PreferencesSuppliers.toOptionalSupplier as an
 * optional supplier of SharedPreferences.
 */
package com.google.android.libraries.navigation.internal.preferences2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class CachePrefsFactory implements Factory {
  private final Provider<Optional<SharedPreferences>> preferences;
  private final Provider<Context> context;
  private CachePrefsFactory(Provider<Optional<SharedPreferences>> preferences,
      Provider<Context> context) {
    this.preferences = preferences;
    this.context = context;
  }

  public static CachePrefsFactory create(Provider<Optional<SharedPreferences>> preferences,
      Provider<Context> context) {
    return new CachePrefsFactory(preferences, context);
  }

  @Override
  public final Object get() {
    return providePrefsSupplier();
  }

  private final Optional<Supplier<SharedPreferences>> providePrefsSupplier() {
    // Both providers are queried on every call, so each get() builds a new wrapper around whatever
    // the preferences provider currently returns.
    return buildPrefsSupplier(preferences.get(), context.get());
  }

  private static Optional<Supplier<SharedPreferences>> buildPrefsSupplier(Optional<SharedPreferences> preferences, Context context) {
    // An absent preferences Optional yields the shared absent Optional rather than a supplier.
    return ProvidesUtil.checkNotNull(PreferencesSuppliers.toOptionalSupplier(preferences));
  }
}
