/*
 * Factory yielding the UiState of a NavigationContext. Each get() pulls the context from the
 * injected provider, calls getUiState and returns the result through ProvidesUtil.wrap; no value
 * is held between calls.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.placeevents.UiState;

public final class UiStateProvider implements Factory {
  private final Provider<NavigationContext> source;

  private UiStateProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static UiState extractUiState(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getUiState());
  }

  /**
   * The constructor is private, so instances come only from here.
   */
  public static UiStateProvider create(Provider<NavigationContext> source) {
    return new UiStateProvider(source);
  }

  private final UiState build() {
    return extractUiState(source.get());
  }
}
