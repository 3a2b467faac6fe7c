/*
 * Factory whose get() builds a new ProtoPrefsStore from a Context resolved at that moment and the
 * SharedPreferences provider itself.
 */
package com.google.android.libraries.navigation.internal.protoprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class CacheStoreFactory implements Factory {
  private final Provider<Context> context;
  private final Provider<SharedPreferences> preferences;
  private CacheStoreFactory(Provider<Context> context,
      Provider<SharedPreferences> preferences) {
    this.context = context;
    this.preferences = preferences;
  }

  private static ProtoPrefsStore buildStore(Context context,
      Provider<SharedPreferences> preferences) {
    return new ProtoPrefsStore(context, preferences);
  }

  public static CacheStoreFactory create(Provider<Context> context,
      Provider<SharedPreferences> preferences) {
    return new CacheStoreFactory(context, preferences);
  }

  @Override
  public final Object get() {
    return buildStore();
  }

  private final ProtoPrefsStore buildStore() {
    // The preferences provider is passed unresolved, so the store looks up SharedPreferences again
    // at each read, write or remove rather than once here.
    return buildStore(context.get(), preferences);
  }
}
