/*
 * Route filter that accepts or rejects all routes alike, by whether NavigatorSession reports
 * guiding. It keeps no state, and the private constructor leaves INSTANCE as its only object.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.common.TileFilter;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;

/**
 * A predicate that ignores the route and returns {@link NavigatorSession#isGuiding()}.
 */
public final class GuidingStatePredicate implements TileFilter<GuidedRoute> {

  public static final GuidingStatePredicate INSTANCE = new GuidingStatePredicate();

  private GuidingStatePredicate() {
  }

  @Override
  public final boolean accept(GuidedRoute guidedRoute) {
    return NavigatorSession.isGuiding();
  }
}
