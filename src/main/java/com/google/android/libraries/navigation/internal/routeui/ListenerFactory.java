/*
 * Builds a NavigationEventListener for a given k. a() delegates to newListener, which runs the
 * argument through checkNotNull before constructing the listener, so a null k fails at creation
 * rather than on a later gesture.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.events2.k;
import com.google.android.libraries.navigation.internal.gesture.l_2;
import com.google.android.libraries.navigation.internal.gesture.n_2;

import java.util.Objects;

/** Implements factory that creates instances of {@link NavigationEventListener}. */
public final class ListenerFactory implements n_2 {

  @Override
  public final l_2 a(k mapEventDispatcher) {
    return newListener(mapEventDispatcher);
  }

  /**
   * Throws NullPointerException through Objects.requireNonNull when reference is null, otherwise
   * returns it unchanged so the check can wrap an argument inline.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    Objects.requireNonNull(reference, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    return reference;
  }

  private static NavigationEventListener newListener(k mapEventDispatcher) {
    return new NavigationEventListener(checkNotNull(mapEventDispatcher, 1));
  }
}
