/*
 * Factory whose get returns a new RouteFactory on every call, typed as Object.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.agx.Factory;

public final class OtherHelperFactory implements Factory {
   @Override
   public final Object get() {
      return new RouteFactory();
   }
}
