/*
 * Dagger factory that, on each get, takes a key-value store factory from its provider and returns
 * the store that factory gives for the developer_tools prefix.
 */
package storage;

import app.preferences.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperToolsPreferenceProvider implements Factory {
  public final Provider<KeyValueStore.Factory> preferencesProvider;

  public DeveloperToolsPreferenceProvider(Provider<KeyValueStore.Factory> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    KeyValueStore.Factory factory = preferencesProvider.get();
    // Touches the module class so it is initialised before use.
    int moduleId = PreferencesModule.id;
    // Checked after the provider call, so a null factory fails here, under the name
    // preferencesDataSource, before forPrefix is reached.
    Intrinsics.checkNotNullParameter(factory, "preferencesDataSource");
    KeyValueStore keyValueStore = factory.forPrefix("developer_tools");
    return Objects.requireNonNull(keyValueStore, "Cannot return null from a non-@Nullable @Provides method");
  }
}
