/*
 * Supplies a StepStyle taken from the delegate's getStepTracker() and wrapped by
 * ProvidesUtil.wrap. The instance form draws the delegate from its injected provider, and the
 * static form takes a delegate directly.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.style2.StepStyle;

public final class StepStyleProvider implements Factory<StepStyle> {
  private final Provider<NavigationDelegate> provider;

  private StepStyleProvider(Provider<NavigationDelegate> provider) {
    this.provider = provider;
  }

  public static StepStyleProvider create(Provider<NavigationDelegate> provider) {
    return new StepStyleProvider(provider);
  }

  public static StepStyle provideStepStyle(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getStepTracker());
  }

  private StepStyle provide() {
    // The provider is asked for the delegate on every get(), so each call reflects the provider's
    // current delegate rather than one stored at construction.
    return provideStepStyle(this.provider.get());
  }

  @Override
  public StepStyle get() {
    return provide();
  }
}
