/*
 * Holds one e given at construction and returns that same object from each a() call, so it can be
 * supplied where an a_2 is expected.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.styledline.e;

/**
 * Supplies the {@link e} to inject.
 */
public final class RouteStateSupplier implements a_2 {

  private e routeState;

  @Override
  public final Object a() {
    return routeState;
  }

  public RouteStateSupplier(e renderer) {
    this.routeState = renderer;
  }
}
