/*
 * Factory yielding the OfflineState of a NavigationContext. A get() call pulls the context from
 * the injected provider, reads getOfflineState and returns it through ProvidesUtil.wrap; nothing
 * is stored between calls.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.OfflineState;

public final class OfflineStateProvider implements Factory {
  private final Provider<NavigationContext> source;

  private OfflineStateProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  /**
   * Public so callers with a context at hand can read the state without going through a factory
   * instance.
   */
  public static OfflineState extractOfflineState(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getOfflineState());
  }

  public static OfflineStateProvider create(Provider<NavigationContext> source) {
    return new OfflineStateProvider(source);
  }

  private final OfflineState build() {
    return extractOfflineState(source.get());
  }
}
