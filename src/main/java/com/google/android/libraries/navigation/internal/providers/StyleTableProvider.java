/*
 * Supplies a StyleTable taken from the delegate's getBannerModel() and passed through
 * ProvidesUtil.wrap. get() obtains the delegate from the injected provider on each call, while the
 * static method works on a delegate the caller already has.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.styletables.StyleTable;

public final class StyleTableProvider implements Factory<StyleTable> {
  private final Provider<NavigationDelegate> provider;

  private StyleTableProvider(Provider<NavigationDelegate> provider) {
    this.provider = provider;
  }

  public static StyleTableProvider create(Provider<NavigationDelegate> provider) {
    return new StyleTableProvider(provider);
  }

  public static StyleTable provideStyleTable(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getBannerModel());
  }

  private StyleTable provide() {
    // No delegate or table is held between calls, so each get() performs both lookups again.
    return provideStyleTable(this.provider.get());
  }

  @Override
  public StyleTable get() {
    return provide();
  }
}
