package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.apps.gmm.offline.routing.RoutingSource;
import com.google.android.apps.gmm.offline.routing.RoutingSourceImpl;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

/**
 * Holds a Routing Source to provide to consumers
 */
public class RoutingSourceFactory {

  /** Creates an instance of the Routing Source */
  public static Supplier<RoutingSource> createRoutingSource() {
    // The supplier wraps one source made now; every get() on it returns that same instance.
    return Suppliers.ofInstance(new RoutingSourceImpl());
  }
}
