/*
 * Builds CachingProvider instances from two injected providers, one for the event bus and one for
 * the navigation context. The constructor only stores and null-checks those providers. Each
 * createProvider call reads the current value from both, checks them and the creator for null, and
 * passes all three to a new CachingProvider.
 */
package com.google.android.libraries.navigation.internal.providers4;

import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;
import com.google.android.libraries.navigation.internal.model.Model;

// AutoFactory-generated factory for CachingProvider.
public final class CachingProviderFactory {

  public CachingProviderFactory(
      InstanceProvider<EventBus> eventBus,
      InstanceProvider<NavigationContext> key) {
    this.eventBus = checkNotNull(eventBus, 1);
    this.keyProvider = checkNotNull(key, 2);
  }

  /**
   * Each call makes a separate CachingProvider, and each one registers itself as an observer on
   * the bus in its own constructor.
   */
  public <T extends Model> CachingProvider<T> createProvider(Function2<NavigationContext, T> creator) {
    return new CachingProvider<T>(
        checkNotNull(eventBus.get(), 1),
        checkNotNull(keyProvider.get(), 2),
        checkNotNull(creator, 3));
  }

  private final InstanceProvider<EventBus> eventBus;
  private final InstanceProvider<NavigationContext> keyProvider;

  /**
   * Returns its argument unchanged so checks can be written inline; i only labels the argument in
   * the exception message.
   */
  private static <T> T checkNotNull(T o, int i) {
    if (o == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
    }
    return o;
  }
}
