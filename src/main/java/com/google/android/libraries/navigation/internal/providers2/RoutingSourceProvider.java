/*
 * Supplies the routing source: each get call builds a new RoutingSourceImpl in
 * RoutingSourceFactory, wraps it in a supplier, and returns it through ProvidesUtil.provide, so
 * each call starts from its own RoutingSourceImpl.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.apps.gmm.offline.routing.RoutingSource;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;

/**
 * This factory provides the Routing Source
 */
public final class RoutingSourceProvider implements Factory {

  private static Supplier<RoutingSource> provideRoutingSource() {
    return ProvidesUtil.provide(RoutingSourceFactory.createRoutingSource());
  }

  @Override
  public Object get() {
    return provideRoutingSource();
  }
}
