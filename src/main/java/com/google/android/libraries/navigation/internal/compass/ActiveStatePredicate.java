/*
 * Route filter that accepts or rejects every route alike, by whether NavigatorSession reports
 * active. It holds no state, and the private constructor keeps INSTANCE the only object.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.common.TileFilter;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;

/**
 * A predicate that ignores the route and returns {@link NavigatorSession#isActive()}.
 */
public final class ActiveStatePredicate implements TileFilter<GuidedRoute> {

  public static final ActiveStatePredicate INSTANCE = new ActiveStatePredicate();

  private ActiveStatePredicate() {
  }

  @Override
  public final boolean accept(GuidedRoute guidedRoute) {
    return NavigatorSession.isActive();
  }
}
