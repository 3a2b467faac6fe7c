/*
 * Supplies an EglProvider from an injected Optional. ProviderUtils.unwrapOrDefault returns a
 * present value as it is and replaces an absent one with a new EglHandles, and ProvidesUtil.wrap
 * is then applied.
 */
package com.google.android.libraries.navigation.internal.providers;

import app.render.EglProvider;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;

public final class TimedProviderFactory implements Factory<EglProvider> {
  private final Provider<Optional<EglProvider>> provider;

  private TimedProviderFactory(Provider<Optional<EglProvider>> provider) {
    this.provider = provider;
  }

  public static TimedProviderFactory create(Provider<Optional<EglProvider>> provider) {
    return new TimedProviderFactory(provider);
  }

  private static EglProvider provideTimed(Optional<EglProvider> optional) {
    // With an empty Optional, every get() yields its own new EglHandles, so no default instance is
    // shared.
    return ProvidesUtil.wrap(ProviderUtils.unwrapOrDefault(optional));
  }

  private EglProvider provide() {
    return provideTimed(this.provider.get());
  }

  @Override
  public EglProvider get() {
    return provide();
  }
}
