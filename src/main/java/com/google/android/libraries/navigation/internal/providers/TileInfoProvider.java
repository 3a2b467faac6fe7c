/*
 * Supplies a TileInfo taken from the delegate's getSignalModel() and passed through
 * ProvidesUtil.wrap. get() fetches the delegate from the injected provider, and the static method
 * takes one directly.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.tileinfo.TileInfo;

public final class TileInfoProvider implements Factory<TileInfo> {
  private final Provider<NavigationDelegate> provider;

  private TileInfoProvider(Provider<NavigationDelegate> provider) {
    this.provider = provider;
  }

  public static TileInfoProvider create(Provider<NavigationDelegate> provider) {
    return new TileInfoProvider(provider);
  }

  public static TileInfo provideTileInfo(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getSignalModel());
  }

  private TileInfo provide() {
    // The delegate is looked up again on every get() and not kept, so the returned TileInfo
    // follows the provider's current delegate.
    return provideTileInfo(this.provider.get());
  }

  @Override
  public TileInfo get() {
    return provide();
  }
}
