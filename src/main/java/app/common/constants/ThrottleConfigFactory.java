/*
 * Provides the key-value store for the "data_event_throttle" prefix, taken from the injected store
 * factory.
 */
package app.common.constants;

import app.preferences.KeyValueStore;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottleConfigFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<KeyValueStore.Factory> preferencesDataSource;

  public ThrottleConfigFactory(javax.inject.Provider<KeyValueStore.Factory> preferencesDataSource) {
    this.preferencesDataSource = preferencesDataSource;
  }

  @Override
  public final Object get() {
    KeyValueStore.Factory factory = preferencesDataSource.get();
    // A null factory throws here, before forPrefix is called.
    Intrinsics.checkNotNullParameter(factory, "preferencesDataSource");
    KeyValueStore store = factory.forPrefix("data_event_throttle");
    // A null store is rejected here with this message, so the failure shows at injection rather
    // than at first use.
    Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
