/*
 * Builds the viewport holder implementation around a viewport source that is handed over as a
 * provider.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.viewportimpl.ViewportHolderImpl;
import com.google.android.libraries.navigation.internal.ra.ViewportHolder;
import com.google.android.libraries.navigation.internal.viewportsource.ViewportSource;

/**
 * Factory for building the {@link ViewportHolder}.
 */
public class NavigationServiceFactory {

  /**
   * Returns the {@link ViewportHolder} instance.
   */
  public static ViewportHolder provideViewportHolder(Provider<ViewportSource> viewportSource) {
    // The Provider is passed on unresolved, so no ViewportSource is fetched during this call, and
    // each call constructs a new ViewportHolderImpl.
    return new ViewportHolderImpl(viewportSource);
  }
}
